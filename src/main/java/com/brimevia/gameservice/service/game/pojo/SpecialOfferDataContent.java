/*
 * Offer data with app, link, image, country and price fields, read by Gson from snake_case JSON
 * and also Java-serializable.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can pass through Java object streams; the fixed
 * serialVersionUID keeps stored copies readable while the fields stay compatible, and Gson skips
 * that static field. mPrice is a float, unlike the int price in ProductPurchase.
 */
public class SpecialOfferDataContent implements Serializable {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 698007367620965372L;

    /**
     * app id
     */
    @SerializedName(value = "app_id")
    public String mAppId;

    /**
     * 应用名
     */
    @SerializedName(value = "app_name")
    public String mAppName;

    /**
     * 包名
     */
    @SerializedName(value = "bundle_id")
    public String mBundleId;

    /**
     * 点击地址
     */
    @SerializedName(value = "click_url")
    public String mClickUrl;

    /**
     * 国家
     */
    @SerializedName(value = "country")
    public String mCountry;

    /**
     * icon图标
     */
    @SerializedName(value = "icon_url")
    public String mIconUrl;

    /**
     * offer id
     */
    @SerializedName(value = "offer_id")
    public String mOfferId;

    /**
     * offer大图
     */
    @SerializedName(value = "picture_url")
    public String mPictureUrl;

    /**
     * 价格
     */
    @SerializedName(value = "price")
    public float mPrice;
}
