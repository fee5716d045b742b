/*
 * Request body that adds one "channel" string to BaseRequest and is built through the implicit
 * no-argument constructor.
 */
package com.brimevia.gameservice.service.game.scratchplus.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class BonusScratchPlusReq extends BaseRequest {
    @SerializedName("channel")
    public String channel;
}
