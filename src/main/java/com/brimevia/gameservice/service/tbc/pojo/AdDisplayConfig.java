/*
 * Gson model for ad display settings, pairing a typed placement section with an SDK section kept
 * as raw JSON.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class AdDisplayConfig {

    @SerializedName("placement_config")
    public PlacementConfig config;
    @SerializedName("sdk_config")
    public JsonObject sdk_config;

}
