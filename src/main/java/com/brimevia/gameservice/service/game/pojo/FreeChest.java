/*
 * Free chest state, which holds only its BaseGameItem read from the game_item key.
 */
package com.brimevia.gameservice.service.game.pojo;

import com.google.gson.annotations.SerializedName;

public class FreeChest {

    /**
     * Game item
     */
    @SerializedName("game_item")
    public BaseGameItem gameItem;

}
