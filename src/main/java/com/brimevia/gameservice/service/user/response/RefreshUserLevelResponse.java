/*
 * Level-refresh result: level user data, level game info and game_id_list kept as one raw string,
 * the same key LoginRequest sends.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.LevelGameResponse;
import com.brimevia.gameservice.service.user.pojo.LevelUser;

public class RefreshUserLevelResponse {
    @SerializedName("user")
    public LevelUser user;

    @SerializedName("game_info")
    public LevelGameResponse gameInfo;

    @SerializedName("game_id_list")
    public String gameIdList;
}
