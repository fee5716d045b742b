/*
 * Gson-mapped settings shared by both ticket types; both lists arrive as raw strings, unparsed
 * here, and price is an int.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo.config;

import com.google.gson.annotations.SerializedName;

public class TicketConfig {
    @SerializedName("reward_list")
    public String rewardList;
    @SerializedName("card_list")
    public String cardList;
    @SerializedName("price")
    public int price;
}
