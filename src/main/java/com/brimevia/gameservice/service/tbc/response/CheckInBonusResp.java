/*
 * Check-in reply: the reward given and the user record returned with it.
 */
package com.brimevia.gameservice.service.tbc.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.tbc.pojo.TbcUserInfo;

public class CheckInBonusResp {
    @SerializedName("reward")
    public int reward;
    @SerializedName("user")
    public TbcUserInfo tbcUserInfo;
}
