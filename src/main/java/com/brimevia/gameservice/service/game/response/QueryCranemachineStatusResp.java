package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.CranemachineGameConfig;

/**
 * 抓娃娃游戏 获取状态响应体
 */
public class QueryCranemachineStatusResp {
    /**
     * 游戏状态
     */
    @SerializedName("game_config")
    public CranemachineGameConfig cranemachineGameConfig;

}
