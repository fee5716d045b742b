/*
 * Gson-mapped game play reply: the game item, an int reward and a nested user with only a coin
 * count, plus a toString for display.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.GameItem;

public class PlayGameResponse {

    /**
     * 游戏内容
     */
    @SerializedName("game_item")
    public GameItem gameItem;

    /**
     * 获取到的金额
     */
    @SerializedName("reward")
    public int reward;

    /**
     * 用户信息
     */
    @SerializedName("user")
    public User user;

    @Override
    public String toString() {
        // The printed text starts with PlayVideoChestResponse, and the user part uses Object's
        // toString because User overrides none.
        return "PlayVideoChestResponse{" +
                "gameItem=" + gameItem +
                ", reward=" + reward +
                ", user=" + user +
                '}';
    }

    public class User {

        @SerializedName("coins")
        public int coins;
    }


}
