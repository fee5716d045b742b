/*
 * One daily offer entry parsed by Gson; a key missing from the JSON leaves its int at 0 or its
 * String at null.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class DailyOffer {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("diamond")
    public int diamond;
    @SerializedName("reward_diamonds")
    public int rewardDiamond;
    /**
     * Price, prime price and discount stay as text, so any arithmetic on them needs parsing first.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("prime_price")
    public String primePrice;
    @SerializedName("discount")
    public String discount;
    @SerializedName("income_boost")
    public int incomeBoost;
    @SerializedName("instant_cash")
    public int instantCash;
    @SerializedName("rate_value")
    public int rateValue;
    @SerializedName("sunglasses")
    public int sunglasses;
    @SerializedName("twt_bird")
    public int twtBird;
}
