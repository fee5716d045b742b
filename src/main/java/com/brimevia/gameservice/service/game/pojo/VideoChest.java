/*
 * Pairs a game item with the base sub-game settings under game_item and game_config.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class VideoChest {

    @SerializedName("game_item")
    public GameItem gameItem;

    @SerializedName("game_config")
    public SubGameConfig  subGameConfig;
}
