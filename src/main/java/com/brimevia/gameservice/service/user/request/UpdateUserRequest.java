/*
 * Update request wrapping a SimpleUserInfo under the key user; it is created eagerly, so callers
 * can set its fields straight after construction.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.user.pojo.SimpleUserInfo;

public class UpdateUserRequest extends BaseRequest{

    @SerializedName("user")
    public SimpleUserInfo simpleUserInfo = new SimpleUserInfo();

    public UpdateUserRequest(String action) {
        super(action);
    }
}
