/*
 * Gson model of the device details sent with the login request; signUp fills advertiseId from the
 * GetAdIdHandler.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * The JSON keys mix snake case, camel case and capitals, so each one must match the server
     * exactly as written.
     */
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("localizedModel")
    public String localizedModel;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("SerialNumber")
    public String serialNumber;
    @SerializedName("os_TypeVersion")
    public String osTypeVersion;
    @SerializedName("id_3")
    public String id3;
    @SerializedName("data")
    public String data;
    @SerializedName("needWuPower")
    public String needWuPower;
    @SerializedName("advertise_id")
    public String advertiseId;
}
