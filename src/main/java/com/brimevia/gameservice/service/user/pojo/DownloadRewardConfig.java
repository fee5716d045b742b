/*
 * Gson model of a download reward: an on/off flag, minimum and maximum time, allowed channels, a
 * daily count and a diamond amount.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadRewardConfig {
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("minTime")
    public int minTime;
    @SerializedName("maxTime")
    public int maxTime;
    @SerializedName("channel")
    public List<String> channel;
    @SerializedName("todayTimes")
    public int todayTimes;
    @SerializedName("diamond")
    public int diamond;
}
