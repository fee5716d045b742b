/*
 * One crane machine hook: its int price and the list of CardItem entries, read from hook_price and
 * card_list.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.CardItem;

import java.util.List;

public class Hook {

    /**
     * Hook price
     */
    @SerializedName("hook_price")
    public int hookPrice;

    /**
     * The cards list
     */
    @SerializedName("card_list")
    public List<CardItem> cardItems;
}
