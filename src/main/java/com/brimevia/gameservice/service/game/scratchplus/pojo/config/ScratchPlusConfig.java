/*
 * Gson-mapped game configuration combining per-card settings ("cards_config") with share-based
 * extra card counts ("extra_cards").
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo.config;

import com.google.gson.annotations.SerializedName;

public class ScratchPlusConfig {
    @SerializedName("cards_config")
    public PlusScratchCardConfig plusScratchCardConfig;
    @SerializedName("extra_cards")
    public PlusScratchShareExtra plusScratchShareExtra;
}
