/*
 * Server time reply: a single utc_time value held in a long.
 */
package com.brimevia.gameservice.service.tbc.response;

import com.google.gson.annotations.SerializedName;

public class SyncTimeResp {
    @SerializedName("utc_time")
    public long utcTime;
}
