/*
 * Device and network details bound to JSON keys by Gson. All eight fields are Strings, so any key
 * that is absent leaves its field null.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {

    @SerializedName("device_id")
    public String deviceId;

    /**
     * The key os_TypeVersion mixes cases, unlike the other keys, and must match exactly because
     * Gson compares keys case-sensitively.
     */
    @SerializedName("os_TypeVersion")
    public String osTypeVersion;

    @SerializedName("carrier")
    public String carrier;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("network_type")
    public String networkType;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("data")
    public String data;

    @SerializedName("network_config")
    public String networkConfig;
}
