/*
 * Request body that passes its action string to the BaseRequest constructor and adds the card type
 * and card id, both sent as strings.
 */
package com.brimevia.gameservice.service.game.scratchplus.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

public class PlayStratchPlusReq extends BaseRequest {
    public PlayStratchPlusReq(String action) {
        super(action);
    }

    @SerializedName("card_type")
    public String cardType;
    @SerializedName("card_id")
    public String cardId;
}
