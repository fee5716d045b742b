/*
 * Gson model of three ad placement ids, keyed by game, marquee and chest.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class AdPlacements {
    /**
     * The constants are also the JSON keys used by the annotations below, so other code can refer
     * to the same keys.
     */
    public static final String KEY_GAME = "game";
    public static final String KEY_MARQUEE = "marquee";
    public static final String KEY_CHEST = "chest";

    @SerializedName(KEY_GAME)
    public String gamePlacementId;
    @SerializedName(KEY_MARQUEE)
    public String marqueePlacementId;
    @SerializedName(KEY_CHEST)
    public String chestPlacementId;
}
