/*
 * Gson model of a named, typed group of CardItem entries, with its pay channel and the colours
 * used to draw it.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardList {
    /**
     * Null when the key is missing; Gson keeps the entries in JSON order.
     */
    @SerializedName("card_item_list")
    public List<CardItem> cardItemList;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("background_color")
    public String backgroudColor;
    @SerializedName("banner_color")
    public String bannerColor;
    @SerializedName("pay_channel")
    public String payChannel;
    @SerializedName("title_color")
    public String titleColor;
    @SerializedName("text_background_color")
    public String textBackgroundColor;
    @SerializedName("border_color")
    public String borderColor;
    @SerializedName("inner_shadow_color")
    public String innerShadowColor;

    /**
     * Prints the nested list through each CardItem's own toString, so the output grows with the
     * number of cards.
     */
    @Override
    public String toString() {
        return "CardList{" +
                "backgroudColor='" + backgroudColor + '\'' +
                ", cardItemList=" + cardItemList +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", bannerColor='" + bannerColor + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", titleColor='" + titleColor + '\'' +
                ", textBackgroundColor='" + textBackgroundColor + '\'' +
                ", borderColor='" + borderColor + '\'' +
                ", innerShadowColor='" + innerShadowColor + '\'' +
                '}';
    }
}
