/*
 * Push-token save result holding only the full user record under the key user.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;

public class SavePushTokenResponse {

    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;
}
