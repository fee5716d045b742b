/*
 * Login result bundling game info, remote configuration and the full user record; a key missing
 * from the JSON leaves its field null, and UpdateUserResponse reuses this shape.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.GameConfig;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;
import com.brimevia.gameservice.service.user.pojo.RemoteConfig;

public class LoginResponse {

    @SerializedName("game_info")
    public GameConfig gameInfo;

    @SerializedName("remote_config")
    public RemoteConfig remoteConfig;

    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;
}
