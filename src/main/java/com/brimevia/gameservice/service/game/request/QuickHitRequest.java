/*
 * Sends a quick hit score nested under game_info; the constructor takes only the action, so
 * gameInfo stays null until it is set.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.game.pojo.QuickHitGameInfo;

public class  QuickHitRequest extends BaseRequest {


    @SerializedName("game_info")
    public QuickHitGameInfo gameInfo;


    public QuickHitRequest(String action) {
        super(action);
    }


}
