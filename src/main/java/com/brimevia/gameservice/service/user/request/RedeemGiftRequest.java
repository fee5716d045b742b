/*
 * Redeem request with sku and country_code, left null by both constructors for the caller to fill.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class RedeemGiftRequest extends BaseRequest{

    @SerializedName("sku")
    public String sku;

    @SerializedName("country_code")
    public String countryCode;

    public RedeemGiftRequest(String action) {
        super(action);
    }

    /**
     * No action is passed, so BaseRequest's no-argument constructor runs.
     */
    public RedeemGiftRequest() {
    }
}
