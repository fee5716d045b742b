package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * hitForOneCoin is a float here and accepts values such as 2 or 0.5. The int field in
 * CompletedGameConfig rejects 0.5.
 */
public class LevelGameConfig {

    /**
     * Recovery for single cooldown interval
     */
    @SerializedName("available_stack_times_recovery_for_single_cooldown_interval")
    public int recoveryForSingleCooldownInterval;

    /**
     * Hits for one coin
     */
    @SerializedName("hit_for_one_coin")
    public float hitForOneCoin;

    /**
     * Coins for spend per time
     */
    @SerializedName("coin_cost")
    public int coinCost;

    /**
     * Max stack times can be added
     */
    @SerializedName("max_available_stack_times")
    public int maxAvailableStackTimes;

    /**
     * Reward list
     */
    @SerializedName("reward_list")
    public String rewardList;

    /**
     * Game duration time
     */
    @SerializedName("game_duration_time")
    public int gameDurationTime;

}
