/*
 * A free bonus entry read by Gson, with all values held as ints.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class FreeBonus {
    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    /**
     * The JSON key is number, but the value lands in the field named diamond.
     */
    @SerializedName("number")
    public int diamond;
    @SerializedName("time_minutes")
    public int timeMinutes;
}
