/*
 * A coin balance plus level progress, bound by Gson to the same keys that FullyUserInfo uses for
 * these values.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class LevelUser {
    @SerializedName("coins")
    public int coins;

    @SerializedName("level")
    public int level;

    @SerializedName("level_up_need_exp")
    public int levelUpNeedExp;

    @SerializedName("current_level_exp")
    public int currentLevelExp;
}
