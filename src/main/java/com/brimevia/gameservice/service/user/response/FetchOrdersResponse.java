/*
 * Gson target for an orders fetch: an int next value and the orders list.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.Order;

import java.util.List;

public class FetchOrdersResponse {
    @SerializedName("next")
    public int next;

    @SerializedName("orders")
    public List<Order> orderList;
}
