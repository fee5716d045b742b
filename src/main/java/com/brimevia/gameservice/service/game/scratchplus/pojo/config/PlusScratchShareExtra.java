/*
 * Gson-mapped wrapper whose only content is the "share" object of card counts.
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo.config;

import com.google.gson.annotations.SerializedName;

public class PlusScratchShareExtra {
    @SerializedName("share")
    public PlusScratchShareConfig plusScratchShareConfig;
}
