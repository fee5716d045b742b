/*
 * Shared Gson-mapped game reply of an int reward, full user info and game item; JunkFilesResponse
 * and PhoneBoostResponse extend it without adding fields.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.BaseGameItem;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;

public class CommonGameResponse {

    @SerializedName("reward")
    public int reward;

    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;

    @SerializedName("game_item")
    public BaseGameItem gameItem;

}
