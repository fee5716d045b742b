/*
 * Game settings mapped from the same JSON keys as LevelGameConfig. The one difference is that
 * hit_for_one_coin is an int here rather than a float, so it holds only whole numbers.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class CompletedGameConfig {

    @SerializedName("available_stack_times_recovery_for_single_cooldown_interval")
    public int recoveryForSingleCooldownInterval;
    @SerializedName("hit_for_one_coin")
    public int hitForOneCoin;
    @SerializedName("coin_cost")
    public int coinCost;
    @SerializedName("max_available_stack_times")
    public int maxAvailableStackTimes;
    @SerializedName("reward_list")
    public String rewardList;
    @SerializedName("game_duration_time")
    public int gameDurationTime;
}
