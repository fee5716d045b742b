/*
 * Serializable model of one card offer read from JSON: display name, cover image URL, sku, price,
 * worth, type, pay channel and probability.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardItem implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("sku")
    public String sku;
    /**
     * Price and worth are kept as the strings received.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("worth")
    public String worth;
    @SerializedName("type")
    public String type;
    @SerializedName("pay_channel")
    public String payChannel;
    /**
     * An int that stays 0 when the key is absent.
     */
    @SerializedName("probability")
    public int probability;

    /**
     * Leaves out type, pay channel and probability.
     */
    @Override
    public String toString() {
        return "CardItem{" +
                "coverUrl='" + coverUrl + '\'' +
                ", sku='" + sku + '\'' +
                ", price='" + price + '\'' +
                ", worth='" + worth + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
