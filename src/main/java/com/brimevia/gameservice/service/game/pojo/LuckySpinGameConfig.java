/*
 * Shared sub-game limits plus one lucky spin price, filled by Gson from the JSON key named below.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class LuckySpinGameConfig extends SubGameConfig {
    @SerializedName("coin_cost_for_extra_play_time")
    public int coinCostForExtraPlayTime;  //花费多少金币进行多一次的luckyspin转大轮游戏操作
}
