/*
 * Pairs a game item with the base sub-game settings, so Gson drops any extra config keys in the
 * JSON.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 老虎机--刮刮乐游戏
 */
public class Slots {

    @SerializedName("game_item")
    public GameItem gameItem;

    @SerializedName("game_config")
    public SubGameConfig gameConfig;

}
