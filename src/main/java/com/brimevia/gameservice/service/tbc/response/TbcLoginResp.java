/*
 * Login reply pairing the user record with the remote config; either one is null if its key is
 * missing.
 */
package com.brimevia.gameservice.service.tbc.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.tbc.pojo.TbcRemoteConfig;
import com.brimevia.gameservice.service.tbc.pojo.TbcUserInfo;

public class TbcLoginResp {
    @SerializedName("user")
    public TbcUserInfo tbcUserInfo;
    @SerializedName("remote_config")
    public TbcRemoteConfig remoteConfig;
}
