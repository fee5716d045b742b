/*
 * A show flag and an interval count read from JSON by Gson. SwitchConfig uses this same shape for
 * two different keys.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class KiipConfig {

    @SerializedName("is_show_kiip")
    public boolean isShowKiip;


    @SerializedName("kiip_interval_number")
    public int kiipIntervalNumber;

}
