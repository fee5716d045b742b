/*
 * A base game item plus one yes-or-no flag, read by Gson from JSON.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class LuckySpinGameItem extends BaseGameItem {
    @SerializedName("can_buy_extra_play_time")
    public boolean canBuyExtraPlayTime;   // 可以换多一次转大轮游戏，配合着上一个coin_cost_for_extra_play_time来用
}
