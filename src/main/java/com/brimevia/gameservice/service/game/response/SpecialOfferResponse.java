/*
 * Gson-mapped special offer reply with a result code, a message and the offer contents read from
 * data_surprisekey.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.SpecialOfferDataContent;

import java.util.List;

public class SpecialOfferResponse {

    /**
     * result code
     */
    @SerializedName("code")
    public int ifunCode;

    /**
     * result message
     */
    @SerializedName("message")
    public String message;

    /**
     * Stays null when the key is absent, so callers check it before iterating.
     */
    @SerializedName("data_surprisekey")
    public List<SpecialOfferDataContent> mSpecialOfferDataContentList = null;

}
