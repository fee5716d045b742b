/*
 * Holds one notification as Gson maps it from JSON: a timestamp, a balance record, an order and a
 * country code.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.BalanceRecord;
import com.brimevia.gameservice.service.user.pojo.Order;

/**
 * @Description: 通知
 */
public class Notification {

    @SerializedName("timestamp")
    public long timestamp;

    /**
     * The JSON key is "balance", not the field name, so renaming the field leaves the wire format
     * unchanged.
     */
    @SerializedName("balance")
    public BalanceRecord balanceRecord;

    @SerializedName("order")
    public Order order;

    @SerializedName("country_code")
    public String countryCode;

    /**
     * Prints null for any part the JSON lacked, and quotes only the country code.
     */
    @Override
    public String toString() {
        return "Notification{" +
                "balanceRecord=" + balanceRecord +
                ", timestamp=" + timestamp +
                ", order=" + order +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
