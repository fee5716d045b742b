/*
 * Gson-mapped root of the game state, holding the static configuration under "game_config" and the
 * current item state under "game_item".
 */
package com.brimevia.gameservice.service.game.scratchplus.pojo;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.scratchplus.pojo.config.ScratchPlusConfig;

public class ScratchPlus {
    @SerializedName("game_config")
    public ScratchPlusConfig scratchPlusConfig;
    @SerializedName("game_item")
    public ScratchPlusItem scratchPlusItem;
}
