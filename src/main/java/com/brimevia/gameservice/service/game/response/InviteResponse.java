/*
 * Gson-mapped invite reply: an int reward and a user holding coins.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;

public class InviteResponse {

    @SerializedName("user")
    public User user;

    @SerializedName("reward")
    public int reward;


    public class User{
        /**
         * Unannotated, so Gson matches the JSON key by the field name coins.
         */
        public int coins;
    }

}
