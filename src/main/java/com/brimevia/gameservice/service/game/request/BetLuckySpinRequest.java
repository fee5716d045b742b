package com.brimevia.gameservice.service.game.request;

import com.brimevia.gameservice.network.BaseRequest;

/**
 * @Description: 为转大轮游戏多请求一次的游戏请求
 */
public class BetLuckySpinRequest extends BaseRequest {

    public BetLuckySpinRequest() {
    }

    public BetLuckySpinRequest(String token) {
        super(token);
    }

    public BetLuckySpinRequest(String token, String deviceId, String signature, long timestamp) {
        super(token, deviceId, signature, timestamp);
    }
}
