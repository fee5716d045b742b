/*
 * Gson-mapped reply carrying item state under "game_item" and user data under "user"; its shape
 * matches BonusScratchPlusResp field for field.
 */
package com.brimevia.gameservice.service.game.scratchplus.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.scratchplus.pojo.ScratchPlusItem;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;

public class BuyStratchPlusResp {
    @SerializedName("game_item")
    public ScratchPlusItem scratchPlusItem;
    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;
}
