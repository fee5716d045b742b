/*
 * Adds a hit count per coin and a game duration to the shared sub-game limits, both as whole
 * numbers.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 快速击打游戏配置
 */
public class QuickHitConfig extends SubGameConfig {
    @SerializedName("hit_for_one_coin")
    public int hitForOneCoin;

    @SerializedName("game_duration_time")
    public int gameDurationTime;
}
