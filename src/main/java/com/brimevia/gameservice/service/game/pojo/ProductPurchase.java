/*
 * The price and purchase method of one product, as Gson maps them from JSON.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class ProductPurchase {

    @SerializedName("price")    //价格
    public int price;

    @SerializedName("method")   //购买渠道
    public String method;

}
