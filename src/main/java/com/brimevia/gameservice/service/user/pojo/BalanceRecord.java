/*
 * Gson model of one balance history entry: the change, the balance, a reason and a timestamp.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class BalanceRecord {
    @SerializedName("change")
    public int change;
    @SerializedName("balance")
    public int balance;
    @SerializedName("reason")
    public String reason;
    @SerializedName("timestamp")
    public long timestamp;
}
