/*
 * Gson model holding one enable flag, false when the key is absent.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class CaliforniaIpConfig {
    @SerializedName("enable")
    public boolean enable;
}
