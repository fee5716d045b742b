/*
 * A flat offer record whose JSON keys are camelCase and match the field names, unlike the
 * snake_case keys of SpecialOfferDataContent.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class Offer {

    @SerializedName("offerId")
    public String offerId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("actionText")
    public String actionText;

    @SerializedName("picture")
    public String picture;

    @SerializedName("icon")
    public String icon;

    /**
     * A whole number, so a fractional JSON value here makes Gson throw rather than round.
     */
    @SerializedName("reward")
    public int reward;

    @SerializedName("category")
    public String category;

    @SerializedName("country")
    public String country;

    @SerializedName("platform")
    public String platform;

    @SerializedName("weight")
    public int weight;

    @SerializedName("url")
    public String url;

    /**
     * Unlike reward and weight, a float, so fractional values survive parsing.
     */
    @SerializedName("rating")
    public float rating;

    @SerializedName("bundleId")
    public String bundleId;

    @SerializedName("source")
    public String source;
}
