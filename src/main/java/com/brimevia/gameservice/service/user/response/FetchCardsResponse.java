/*
 * Gson target holding the card_list array as a list of CardList entries.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.CardList;

import java.util.List;

public class FetchCardsResponse {
    @SerializedName("card_list")
    public List<CardList> cardListList;
}
