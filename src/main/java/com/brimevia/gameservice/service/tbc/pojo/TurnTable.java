/*
 * One turntable slot read by Gson: an id, a diamond amount and a weight, all ints that default to
 * 0.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class TurnTable {
    @SerializedName("id")
    public int id;
    @SerializedName("diamond")
    public int diamond;
    @SerializedName("weight")
    public int weight;
}
