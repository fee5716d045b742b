/*
 * Gson-mapped level game reply with the game item, a LevelUser in place of full user info, and the
 * int reward.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.GameItem;
import com.brimevia.gameservice.service.user.pojo.LevelUser;

public class PlayLevelGameResponse {

    /**
     * game item
     */
    @SerializedName("game_item")
    public GameItem gameItem;

    /**
     * user information
     */
    @SerializedName("user")
    public LevelUser user;

    /**
     * reward amount
     */
    @SerializedName("reward")
    public int reward;
}
