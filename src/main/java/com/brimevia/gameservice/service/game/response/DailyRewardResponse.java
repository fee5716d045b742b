/*
 * Gson-mapped daily reward reply: the int amount under reward and the full user info under user.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;

public class DailyRewardResponse {

    /**
     * 获取到的金额
     */
    @SerializedName("reward")
    public int reward;

    /**
     * 用户信息
     */
    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;
}
