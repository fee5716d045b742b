/*
 * A request with no fields of its own, whose three constructors pass their arguments to the
 * matching BaseRequest constructors.
 */
package com.brimevia.gameservice.service.game.request;

import com.brimevia.gameservice.network.BaseRequest;

/**
 * @Description: 为转大轮游戏多请求一次的游戏请求
 */
public class BetLuckySpinRequest extends BaseRequest {

    /**
     * Leaves all setup to BaseRequest's no-argument constructor.
     */
    public BetLuckySpinRequest() {
    }

    public BetLuckySpinRequest(String action) {
        super(action);
    }

    public BetLuckySpinRequest(String action, String clientName, String clientVersion, long timestamp) {
        super(action, clientName, clientVersion, timestamp);
    }
}
