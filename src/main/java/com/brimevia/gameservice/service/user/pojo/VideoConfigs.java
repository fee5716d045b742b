/*
 * Gson-mapped video settings: an enable flag, an RCAd list, an interval number and two boolean
 * flags.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoConfigs {

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("video_ads")
    public List<RCAd> rcAdList;

    @SerializedName("video_interval_number")
    public int videoIntervalNumber;

    @SerializedName("need_show_game_wall")
    public boolean needShowGameWall;

    @SerializedName("needRetationAds")
    public boolean needRetationAds;

    /**
     * Objects built here start with an empty ad list; the other fields keep Java defaults (false,
     * 0).
     */
    public VideoConfigs(boolean enable) {
        this.enable = enable;
        rcAdList = new ArrayList<>();
    }
}
