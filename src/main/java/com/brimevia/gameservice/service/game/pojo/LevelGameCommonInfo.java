/*
 * Status of one level game: a LevelGameConfig from game_config and a GameItem from game_item.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class LevelGameCommonInfo {

    /**
     * Game config
     */
    @SerializedName("game_config")
    public LevelGameConfig gameConfig;

    /**
     * Game item
     */
    @SerializedName("game_item")
    public GameItem gameItem;
}
