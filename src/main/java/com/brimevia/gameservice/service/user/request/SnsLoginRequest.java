/*
 * SNS login request whose constructor forwards the action to BaseRequest and stores the SNS name
 * and auth token as given, nulls included.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class SnsLoginRequest extends BaseRequest {

    @SerializedName("sns_name")
    public String snsName;

    @SerializedName("auth_token")
    public String authToken;

    public SnsLoginRequest(String action, String snsName, String authToken) {
        super(action);
        this.snsName = snsName;
        this.authToken = authToken;
    }

}
