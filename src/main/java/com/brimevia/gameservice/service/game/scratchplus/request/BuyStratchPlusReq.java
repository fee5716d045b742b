/*
 * Request body adding a single buy entry under "buy_list" to BaseRequest; Gson writes it as one
 * JSON object, not an array.
 */
package com.brimevia.gameservice.service.game.scratchplus.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.game.scratchplus.pojo.ScratchPlusBuyList;

public class BuyStratchPlusReq extends BaseRequest {
    @SerializedName("buy_list")
    public ScratchPlusBuyList scratchPlusBuyList;
}
