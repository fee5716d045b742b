package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class PlayScratchRequest extends BaseRequest {

    @SerializedName("sub_game_id")
    public String subGameId;

    public PlayScratchRequest(String token) {
        super(token);
    }

    public PlayScratchRequest(String token, String subGameId) {
        super(token);
        this.subGameId = subGameId;
    }
}
