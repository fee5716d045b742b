/*
 * Sends a sku with a purchase method; no constructor is declared, so both are set on the object
 * directly.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class PurchaseProductRequest extends BaseRequest {

    @SerializedName("sku")
    public String sku;  //商品id

    @SerializedName("purchase_method")
    public String purchaseMethod;   //购买方式

}
