/*
 * Diamond sync reply carrying only the server's diamond count.
 */
package com.brimevia.gameservice.service.tbc.response;

import com.google.gson.annotations.SerializedName;

public class TbcDiamodSyncResp {
    @SerializedName("diamond")
    public int diamond;
}
