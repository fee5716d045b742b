package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Game propcard
 */
public class GamePackage {

    /**
     * Property id
     */
    @SerializedName("property_id")
    public String propertyId;

    /**
     * Item count
     */
    @SerializedName("item_count")
    public int itemCount;

    /**
     * Apply type
     */
    @SerializedName("apply_type")
    public String applyType;

    /**
     * Expired timestamp
     */
    @SerializedName("expired_timestamp")
    public long expiredTimestamp;

}
