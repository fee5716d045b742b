/*
 * One product with an id, a title, a String price, and a sold-out flag whose key isSoldOut is
 * camelCase, unlike the other keys.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("item_id")
    public String itemId;

    @SerializedName("title")
    public String title;

    @SerializedName("price")
    public String price;

    @SerializedName("isSoldOut")
    public boolean isSoldOut;

}
