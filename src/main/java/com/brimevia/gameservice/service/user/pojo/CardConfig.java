/*
 * Gson model of the card, redeem and crane machine URLs, a country list string and the nested
 * redeem items.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class CardConfig {
    @SerializedName("card_url")
    public String cardUrl;
    @SerializedName("redeem_url")
    public String redeemUrl;
    @SerializedName("crane_machine_url")
    public String craneMachineUrl;
    /**
     * The country list stays one string; nothing here splits it into a list.
     */
    @SerializedName("country_list")
    public String countryList;
    @SerializedName("redeem_items")
    public RedeemItem redeemItem;
}
