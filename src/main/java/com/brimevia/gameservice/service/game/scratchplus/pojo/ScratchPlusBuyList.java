/*
 * Gson-mapped purchase entry: the card type as a plain string and a count that stays 0 when
 * absent.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ScratchPlusBuyList {

    @SerializedName("card_type")
    public String plusScratchTypeValue;
    @SerializedName("counts")
    public int counts;
}
