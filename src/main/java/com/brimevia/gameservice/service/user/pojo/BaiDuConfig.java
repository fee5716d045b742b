/*
 * Gson model of a weather placement id and three on/off flags for weather init, notification and
 * the floating widget.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class BaiDuConfig {
    /**
     * The JSON value must be numeric, since Gson fills an int field.
     */
    @SerializedName("placement_id")
    public int weatherPlacementId;
    @SerializedName("is_weather_init")
    public boolean isWeatherInit;
    @SerializedName("weather_notification")
    public boolean weatherNotification;
    @SerializedName("float_widget")
    public boolean floatWidget;
}
