/*
 * Request body carrying a single diamond count under diamond_count, on top of the BaseRequest
 * fields.
 */
package com.brimevia.gameservice.service.tbc.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class TbcDiamondSyncReq  extends BaseRequest {
    @SerializedName("diamond_count")
    public int count;
}
