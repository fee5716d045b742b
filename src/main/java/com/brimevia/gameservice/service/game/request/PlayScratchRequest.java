/*
 * Names the scratch sub-game to play; with the one-argument constructor subGameId stays null, and
 * Gson leaves null fields out by default.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class PlayScratchRequest extends BaseRequest {

    @SerializedName("sub_game_id")
    public String subGameId;

    public PlayScratchRequest(String action) {
        super(action);
    }

    public PlayScratchRequest(String action, String subGameId) {
        super(action);
        this.subGameId = subGameId;
    }
}
