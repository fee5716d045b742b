/*
 * Request body carrying an sns_name, built without an action argument, so BaseRequest's
 * no-argument constructor runs.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class FollowRequest extends BaseRequest{

    @SerializedName("sns_name")
    public String snsName;

    public FollowRequest(String snsName) {
        this.snsName = snsName;
    }
}
