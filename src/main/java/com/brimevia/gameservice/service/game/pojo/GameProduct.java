package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Game shop product
 */
public class GameProduct {

    /**
     * Product sku
     */
    @SerializedName("sku")
    public String sku;

    /**
     * Product name
     */
    @SerializedName("name")
    public String name;

    /**
     * Product description
     */
    @SerializedName("description")
    public String description;

    /**
     * Product purchase methods
     */
    @SerializedName("purchase_methods")
    public List<ProductPurchase> purchaseMethods;

    /**
     * GameProduct content
     */
    @SerializedName("content")
    public List<ProductContent> contents;

}
