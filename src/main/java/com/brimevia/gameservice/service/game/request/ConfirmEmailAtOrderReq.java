/*
 * Sends an order id with an email address; there is no constructor, so callers set both public
 * fields directly.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

/**
 * @Description: 确认订单邮箱请求
 */
public class ConfirmEmailAtOrderReq extends BaseRequest {

    @SerializedName("order_id")
    public long orderId;

    @SerializedName("email")
    public String email;
}
