/*
 * Pairs a GameConfig with a BaseGameItem, read from the game_config and game_item JSON keys.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class BetLuckySpin {

    /**
     * Game config
     */
    @SerializedName("game_config")
    public GameConfig gameConfig;

    /**
     * Game item
     */
    @SerializedName("game_item")
    public BaseGameItem gameItem;

}
