/*
 * Gson model of a limited product: like IapProduct but without extra, and adding time and
 * reward_money.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class IapLimitedProduct {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("reward_diamonds")
    public int rewardDiamonds;
    @SerializedName("time")
    public int time;
    /**
     * Price arrives as text, not a number.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("title")
    public String title;
    @SerializedName("product_type")
    public String productType;
    @SerializedName("reward_money")
    public int reward_money;
}
