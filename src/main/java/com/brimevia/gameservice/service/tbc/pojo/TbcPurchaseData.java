/*
 * Gson model of the receipt details nested in TbcPurchaseReq under purchase_data.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class TbcPurchaseData {
    @SerializedName("data")
    public String data;
    @SerializedName("sec")
    public String sec;
    /**
     * The sandbox flag is a string, and it stays "false" unless it is set before sending.
     */
    @SerializedName("is_sandbox")
    public String isSandbox = "false";
    @SerializedName("udid")
    public String udid;
}
