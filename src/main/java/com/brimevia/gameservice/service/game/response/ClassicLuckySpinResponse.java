/*
 * Gson-mapped classic lucky-spin reply with its game item, a String reward and a nested user
 * object that carries only a coin count.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.LuckySpinGameItem;

public class ClassicLuckySpinResponse {

    @SerializedName("game_item")
    public LuckySpinGameItem gameItem;

    @SerializedName("reward")
    public String reward;

    @SerializedName("user")
    public User user;

    public class User{
        @SerializedName("coins")
        public int coins;
    }

}
