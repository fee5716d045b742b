/*
 * Gson model of a collection card's images, purchase method, activation state, price, id, sku and
 * name.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class CollectionCard {
    @SerializedName("corner_url")
    public String cornerUrl;
    /**
     * Fields with no annotation, such as this one, use their own names as JSON keys.
     */
    public String purchaseMethod;
    @SerializedName("bg_url")
    public String bgUrl;
    @SerializedName("crown_url")
    public String crownUrl;
    public boolean activated;
    public int price;
    /**
     * The key collection_id is stored as propertyId, and collection_name is stored as label.
     */
    @SerializedName("collection_id")
    public String propertyId;
    public String sku;
    @SerializedName("collection_name")
    public String label;
}
