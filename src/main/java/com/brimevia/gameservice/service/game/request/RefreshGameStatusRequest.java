/*
 * Asks about several games at once by passing their ids as one string, not a list; the empty
 * constructor leaves that string null.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class RefreshGameStatusRequest extends BaseRequest {
    @SerializedName("game_id_list")
    public String gameIdList; // 需要检测可用状态的游戏id列表

    public RefreshGameStatusRequest() {}

    public RefreshGameStatusRequest(String gameIdList) {
        this.gameIdList = gameIdList;
    }
}
