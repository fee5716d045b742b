/*
 * Gson model for one ad platform: a free-form settings map, an on/off flag, a priority and
 * placement ids by key.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AdPlatformConfig {
    /**
     * When keys are absent from the JSON, the maps stay null, enable stays false and priority
     * stays 0.
     */
    @SerializedName("config")
    public Map<String, String> platformBundle;
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("priority")
    public int priority;
    @SerializedName("placement")
    public Map<String, String> placementMap;
}
