/*
 * Share result: an int reward and a nested user object that exposes only its coin count.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;

public class SocialShareResponse {

    @SerializedName("reward")
    public int reward;

    @SerializedName("user")
    public User user;
    public class User{
        @SerializedName("coins")
        public int coins;
    }
}
