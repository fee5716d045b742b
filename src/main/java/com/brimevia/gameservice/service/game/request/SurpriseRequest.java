/*
 * Carries one redeem code; the only constructor sets it and uses BaseRequest's no-argument
 * constructor, so no action is passed here.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

/**
 * @Description: 请求Surprise游戏的请求类
 */
public class SurpriseRequest extends BaseRequest {

    @SerializedName("redeem_code")
    public String redeemCode;   // 兑换码

    public SurpriseRequest(String redeemCode) {
        this.redeemCode = redeemCode;
    }
}
