/*
 * Gson model of one store product as listed in the purchase config.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class IapProduct {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("reward_diamonds")
    public int rewardDiamonds;
    /**
     * Price is kept as text exactly as the JSON gives it.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("title")
    public String title;
    @SerializedName("extra")
    public String extra;
    @SerializedName("product_type")
    public String productType;
}
