/*
 * Gson-mapped reply to one crane machine play, carrying the full user info, the related order and
 * balance record, and a win flag.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.BalanceRecord;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;
import com.brimevia.gameservice.service.user.pojo.Order;

public class CranemachinePlayGameResp {

    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;

    @SerializedName("order")
    public Order order;

    @SerializedName("balance_record")
    public BalanceRecord balanceRecord;

    /**
     * Stays false when the is_win key is absent from the JSON.
     */
    @SerializedName("is_win")
    public boolean isWin;

}
