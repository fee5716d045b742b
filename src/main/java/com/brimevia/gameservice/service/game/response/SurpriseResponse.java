/*
 * Gson-mapped surprise reward reply: an int reward plus a user object that holds only coins.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;

public class SurpriseResponse {

    @SerializedName("user")
    public User user;

    @SerializedName("reward")
    public int reward;

    public class User {
        @SerializedName("coins")
        public int coins;

    }
}
