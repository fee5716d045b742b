/*
 * Minimal user view with just the id and diamond balance, read from TbcDiamondResp.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class UserDiamondInfo {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("diamond")
    public int diamond;

}
