/*
 * Request with a single enable flag, sent under the JSON key enable; it defaults to false.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class LockScreenBonusRequest extends BaseRequest{
    @SerializedName("enable")
    public boolean enable;
}
