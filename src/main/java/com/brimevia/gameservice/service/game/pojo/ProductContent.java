/*
 * A property id paired with a duration, both read by Gson from snake_case JSON keys.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class ProductContent {
    @SerializedName("property_id")
    public String propertyId;

    @SerializedName("duration_time")
    public long durationTime;
}
