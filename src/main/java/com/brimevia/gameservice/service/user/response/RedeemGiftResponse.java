/*
 * Redeem result pairing an Order under the key order with a FullyUserInfo under the key user.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.user.pojo.FullyUserInfo;
import com.brimevia.gameservice.service.user.pojo.Order;

public class RedeemGiftResponse {
    @SerializedName("order")
    public Order order;
    @SerializedName("user")
    public FullyUserInfo user;
}
