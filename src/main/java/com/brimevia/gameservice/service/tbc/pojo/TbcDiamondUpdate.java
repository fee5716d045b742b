/*
 * One diamond balance change, sent in a batch by TbcDiamondUpdateReq.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class TbcDiamondUpdate {
    @SerializedName("reason")
    public String reason; // 来源
    /**
     * Sent under diamond_count_change, so a spend is a negative count.
     */
    @SerializedName("diamond_count_change")
    public int count; // 正负值
    @SerializedName("timestamp")
    public long timeStamp;
}
