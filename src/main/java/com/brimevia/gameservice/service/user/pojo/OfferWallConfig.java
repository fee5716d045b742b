/*
 * An enable flag plus a list of device-name Strings. The Java field keeps the snake_case name
 * device_name.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferWallConfig {

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("device_name")
    public List<String> device_name;

}
