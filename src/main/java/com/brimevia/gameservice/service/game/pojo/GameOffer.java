/*
 * Offer wall entry that Gson fills from JSON and that can move between Android components as a
 * Parcelable. gameWallType is one of the three wall-type constants and is set by subclasses such
 * as IconGameOffer. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.brimevia.gameservice.service.game.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Offer wall model for game market
 */
public class GameOffer implements Parcelable {

    //Offer wall types
    public static final int RECT_GAME = 0;
    public static final int BRIEF = 1;
    public static final int BAR_GAME = 2;

    /**
     * It has no SerializedName, so JSON fills it only from a key named gameWallType. Otherwise it
     * keeps the constructor's value: 0 (RECT_GAME) for GameOffer and BAR_GAME for IconGameOffer.
     */
    public int gameWallType;

    /**
     * Offer ID
     */
    @SerializedName("offer_id")
    public String offerId;

    /**
     * Offer source
     */
    @SerializedName("source")
    public String source;

    /**
     * Offer name
     */
    @SerializedName("app_name")
    public String appName;

    /**
     * APP id
     */
    @SerializedName("app_id")
    public String appId;

    /**
     * Offer bundle id
     */
    @SerializedName("bundle_id")
    public String bundleId;

    /**
     * Offer price
     */
    @SerializedName("price")
    public String price;

    /**
     * The country of offer
     */
    @SerializedName("country")
    public String country;

    /**
     * The click url
     */
    @SerializedName("click_url")
    public String clickUrl;

    /**
     * Offer icon url
     */
    @SerializedName("icon_url")
    public String iconUrl;

    /**
     * The url of offer picture
     */
    @SerializedName("picture_url")
    public String pictureUrl;

    /**
     * If the app has been installed
     */
    @SerializedName("is_install")
    public boolean installed;

    /**
     * The timestamp of install time
     */
    @SerializedName("install_timestamp")
    public long timestamp;

    /**
     * Reads fields in writeToParcel's order, which differs from declaration order. A new field
     * must be added at the same position in both methods.
     */
    protected GameOffer(Parcel in) {
        gameWallType = in.readInt();
        offerId = in.readString();
        // The boolean travels as a byte, and any nonzero value reads back as true.
        installed = in.readByte() != 0;
        timestamp = in.readLong();
        source = in.readString();
        appId = in.readString();
        iconUrl = in.readString();
        pictureUrl = in.readString();
        appName = in.readString();
        bundleId = in.readString();
        price = in.readString();
        country = in.readString();
        clickUrl = in.readString();
    }

    public GameOffer() {

    }


    /**
     * Parcelable requires this public static CREATOR. It always builds a plain GameOffer, so a
     * parceled IconGameOffer comes back as GameOffer, but it keeps its written gameWallType.
     */
    public static final Creator<GameOffer> CREATOR = new Creator<GameOffer>() {
        @Override
        public GameOffer createFromParcel(Parcel in) {
            return new GameOffer(in);
        }

        @Override
        public GameOffer[] newArray(int size) {
            return new GameOffer[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameWallType);
        dest.writeString(offerId);
        dest.writeByte((byte) (installed ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeString(source);
        dest.writeString(appId);
        dest.writeString(iconUrl);
        dest.writeString(pictureUrl);
        dest.writeString(appName);
        dest.writeString(bundleId);
        dest.writeString(price);
        dest.writeString(country);
        dest.writeString(clickUrl);
    }
}
