/*
 * SNS login result mapping the user key to SnsLoginInfo.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.SnsLoginInfo;

public class SnsLoginResponse {

    @SerializedName("user")
    public SnsLoginInfo snsLoginInfo;
}
