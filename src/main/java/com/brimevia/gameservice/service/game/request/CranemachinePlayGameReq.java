/*
 * Sends crane machine round details as game_info; the only constructor takes the action, so
 * cranemachineGameInfo is set afterwards.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.game.pojo.CranemachineGameInfo;

/**
 * @Description: 玩抓娃娃机游戏请求
 */
public class CranemachinePlayGameReq extends BaseRequest {
    @SerializedName("game_info")
    public CranemachineGameInfo cranemachineGameInfo;

    public CranemachinePlayGameReq(String action) {
        super(action);
    }
}
