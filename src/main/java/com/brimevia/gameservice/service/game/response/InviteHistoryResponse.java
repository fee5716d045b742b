/*
 * Gson-mapped invite history: a list of invited friends plus an int value read from next.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteHistoryResponse {

    @SerializedName("friends")
    public List<Friend> friends;

    @SerializedName("next")
    public int next;


    /**
     * Each entry holds the invite timestamp and the invitee's device model and country code.
     */
    public class Friend{

        @SerializedName("timestamp")
        public long timestamp;

        @SerializedName("invitee_device_model")
        public String deviceModel;

        @SerializedName("invitee_country_code")
        public String countryCode;
    }

}
