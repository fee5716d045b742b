/*
 * Gson model of ad placements; the global key maps to a String array, which is null when the key
 * is absent.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class PlacementConfig {
    @SerializedName("global")
    public String[] global;
}
