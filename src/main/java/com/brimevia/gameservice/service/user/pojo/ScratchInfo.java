/*
 * Describes one scratch game. Prize, property id, game id, two pictures, URL and name come from
 * JSON, and price, sku, purchase method and an activation flag are kept alongside them. It
 * implements Serializable, so whole instances can pass through Java serialization.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScratchInfo implements Serializable {
    @SerializedName("prize")
    public int mPrize;

    @SerializedName("property_id")
    public String mPropertyId;


    @SerializedName("game_id")
    public String gameId;

    @SerializedName("game_pic")
    public String gamePic;

    @SerializedName("game_pic1")
    public String gamePic1;

    @SerializedName("game_url")
    public String gameUrl;

    @SerializedName("game_name")
    public String gameName;

    public int price;
    public String sku;
    public String purchaseMethod;
    public boolean activated;

    /**
     * Leaves gamePic1 null; the five-argument form below also sets it.
     */
    public ScratchInfo(String url, String id, String name, String pic) {
        this.gameUrl = url;
        this.gameId = id;
        this.gameName = name;
        this.gamePic = pic;
    }

    public ScratchInfo(String url, String id, String name, String pic, String pic1) {
        this.gameUrl = url;
        this.gameId = id;
        this.gameName = name;
        this.gamePic = pic;
        this.gamePic1 = pic1;
    }

    /**
     * Gives Gson a no-argument constructor, so it can create an empty instance and fill the fields
     * itself.
     */
    public ScratchInfo() {

    }
}
