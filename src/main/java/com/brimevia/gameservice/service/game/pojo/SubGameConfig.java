/*
 * Base settings that the game configs here extend: a maximum stack count, a recovery amount per
 * cooldown interval, and a reward list kept as one unparsed string.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class SubGameConfig {
    @SerializedName("max_available_stack_times")
    public int maxAvailableStackTimes;

    @SerializedName("available_stack_times_recovery_for_single_cooldown_interval")
    public int recoveryForSingleCooldownInterval;

    @SerializedName("reward_list")
    public String rewardList;
}
