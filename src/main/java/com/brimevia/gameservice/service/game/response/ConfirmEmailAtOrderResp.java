/*
 * Gson-mapped reply to an email confirmation on an order, returning the order and the full user
 * info together.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;
import com.brimevia.gameservice.service.user.pojo.Order;

public class ConfirmEmailAtOrderResp {

    @SerializedName("order")
    public Order order;

    @SerializedName("user")
    public FullyUserInfo fullyUserInfo;
}
