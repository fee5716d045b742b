/*
 * Gson-mapped page of orders from the orders key, with a long value read from next.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.Order;

import java.util.List;

public class OrderResponse {

    @SerializedName("orders")
    public List<Order> orders;

    @SerializedName("next")
    public long next;

}
