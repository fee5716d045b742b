/*
 * Gson model of in-app purchase settings, sorted into product lists; a key missing from the JSON
 * leaves its list null rather than empty.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IapConfig {

    @SerializedName("products")
    public List<IapProduct> products;
    @SerializedName("limited_product")
    public List<IapLimitedProduct> limitedProducts;
    /**
     * Same entry shape as products.
     */
    @SerializedName("products_extra")
    public List<IapProduct> products_extra;
    /**
     * Dial and wear lists reuse the limited-product shape.
     */
    @SerializedName("dial_product")
    public List<IapLimitedProduct> dialProducts;
    @SerializedName("wear_product")
    public List<IapLimitedProduct> wear_products;
    @SerializedName("daily_offer")
    public List<DailyOffer> daily_offer;

}
