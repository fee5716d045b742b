/*
 * Purchase reply: the user record and a result flag, which reads as false when absent.
 */
package com.brimevia.gameservice.service.tbc.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.tbc.pojo.TbcUserInfo;

public class TbcPurchaseResp {

    @SerializedName("user")
    public TbcUserInfo tbcUserInfo;

    @SerializedName("result")
    public boolean result;
}
