/*
 * Gson-mapped free chest reply with the timed chest item under game_item, the full user info and
 * the int reward.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.ChestForTimeItem;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;

public class FreeChestResponse {

    @SerializedName("game_item")
    public ChestForTimeItem chestForTimeItem;

    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;

    @SerializedName("reward")
    public int reward;

}
