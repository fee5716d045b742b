/*
 * Holds an int array under report_unit and a nested MapConfig; either is null when its key is
 * absent.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class MiscConfig {

    @SerializedName("report_unit")
    public int[] reportUnit;

    @SerializedName("map_config")
    public MapConfig mapConfig;
}
