/*
 * Pairs a list of Banner with a list of Product under the keys banners and products; either list
 * is null when its key is absent.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品兑换中的item, 其中包括@{Banner, Product}
 */
public class RedeemItem {
    @SerializedName("banners")
    public List<Banner> banners;

    @SerializedName("products")
    public List<Product> products;
}
