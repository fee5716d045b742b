/*
 * Holds a game item's available stack count and remaining cooldown, read from snake_case JSON
 * keys; GameItem extends it.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class BaseGameItem {

    /**
     * Available stack times
     */
    @SerializedName("available_stack_times")
    public int availableStackTimes;

    /**
     * Countdown time
     */
    @SerializedName("cool_down_remain_time")
    public int coolDownRemainTime;
}
