/*
 * Crane machine purchase details read from JSON: the hook price as an int, the product sku and a
 * country code.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class CranemachineGameInfo {

    /**
     * Hook price
     */
    @SerializedName("hook_price")
    public int hookPrice;

    /**
     * Product sku
     */
    @SerializedName("sku")
    public String sku;

    /**
     * Country code
     */
    @SerializedName("country_code")
    public String countryCode;

}
