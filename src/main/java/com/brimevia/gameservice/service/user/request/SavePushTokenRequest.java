/*
 * Request carrying a device_token, which the constructor leaves null; only the action is passed to
 * BaseRequest.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class SavePushTokenRequest extends BaseRequest{


    @SerializedName("device_token")
    public String deviceToken;

    public SavePushTokenRequest(String action) {
        super(action);}

}
