/*
 * One redeemed-item record holding price, sku, status, name and a long timestamp, bound to JSON
 * keys by Gson.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * 用户商品兑换 @{price, status, name, sku}
 */
public class Order {
    @SerializedName("price")
    public int price;

    @SerializedName("sku")
    public String sku;

    @SerializedName("status")
    public String status;

    @SerializedName("name")
    public String name;

    @SerializedName("timestamp")
    public long timestamp;

    /**
     * sku, status and name are printed in single quotes, while price and timestamp are printed
     * bare.
     */
    @Override
    public String toString() {
        return "Order{" +
                "price=" + price +
                ", sku='" + sku + '\'' +
                ", status='" + status + '\'' +
                ", name='" + name + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
