/*
 * Gson model of card settings: the daily offer's named styles, each with an enable flag.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardConfig {

    @SerializedName("dailyoffer")
    public List<StyleConfig> dailyofferStyles;

}
