/*
 * Purchase request body that adds product, token, nested receipt data, package, language, price
 * and shop key to the BaseRequest fields.
 */
package com.brimevia.gameservice.service.tbc.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.tbc.pojo.TbcPurchaseData;

public class TbcPurchaseReq  extends BaseRequest {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("purchase_token")
    public String purchaseToken;
    /**
     * Serialized as a nested object, not a string.
     */
    @SerializedName("purchase_data")
    public TbcPurchaseData tbcPurchaseData;

    @SerializedName("package_name")
    public String packageName;

    @SerializedName("language")
    public String language;

    @SerializedName("price")
    public String price;

    /**
     * productKey maps to shop_product_key, which is separate from product_id.
     */
    @SerializedName("shop_product_key")
    public String productKey;

}
