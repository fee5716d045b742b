/*
 * Share request carrying sns_name; the constructor passes no action, so BaseRequest's no-argument
 * constructor runs.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class SocialShareRequest extends BaseRequest{

    @SerializedName("sns_name")
    public String snsName;

    public SocialShareRequest(String snsName) {
        this.snsName = snsName;
    }
}
