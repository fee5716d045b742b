/*
 * Gson model of one named style and whether it is enabled; a missing enable key reads as false.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class StyleConfig {
    @SerializedName("name")
    public String name;
    @SerializedName("enable")
    public boolean enable;
}
