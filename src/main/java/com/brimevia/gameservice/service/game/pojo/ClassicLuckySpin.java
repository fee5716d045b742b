/*
 * Classic lucky spin state: a LuckySpinGameConfig and a LuckySpinGameItem, taken from the
 * game_config and game_item JSON keys.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class ClassicLuckySpin {

    /**
     * Game config
     */
    @SerializedName("game_config")
    public LuckySpinGameConfig gameConfig;

    /**
     * Game item
     */
    @SerializedName("game_item")
    public LuckySpinGameItem gameItem;
}
