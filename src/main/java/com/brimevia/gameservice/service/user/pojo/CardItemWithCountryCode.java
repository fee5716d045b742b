/*
 * Serializable card model like CardItem, but with a country code and without type, pay channel or
 * probability.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardItemWithCountryCode implements Serializable {
    @SerializedName("sku")
    public String sku;
    @SerializedName("price")
    public String price;
    @SerializedName("worth")
    public String worth;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("name")
    public String name;
    /**
     * With no annotation, Gson reads and writes this field under its own name, "countryCode".
     */
    public String countryCode;

    /**
     * Prints every field, the country code included.
     */
    @Override
    public String toString() {
        return "CardItemWithCountryCode{" +
                "sku='" + sku + '\'' +
                ", price='" + price + '\'' +
                ", worth='" + worth + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", name='" + name + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
