/*
 * Diamond query reply wrapping a UserDiamondInfo under the user key.
 */
package com.brimevia.gameservice.service.tbc.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.tbc.pojo.UserDiamondInfo;

public class TbcDiamondResp {
    @SerializedName("user")
    public UserDiamondInfo info;
}
