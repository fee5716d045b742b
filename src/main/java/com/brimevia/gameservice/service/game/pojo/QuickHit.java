/*
 * Pairs a generic game item with quick hit settings, typed as QuickHitConfig rather than the base
 * config.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class QuickHit {

    @SerializedName("game_item")
    public GameItem gameItem;

    @SerializedName("game_config")
    public QuickHitConfig quickHitConfig;
}
