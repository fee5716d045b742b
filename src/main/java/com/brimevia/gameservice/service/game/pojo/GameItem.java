/*
 * A BaseGameItem plus the remaining ad waiting time, read from ad_waiting_remain_time.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class GameItem extends BaseGameItem {

    /**
     * Ad countdown time
     */
    @SerializedName("ad_waiting_remain_time")
    public int adWaitingRemainTime;
}
