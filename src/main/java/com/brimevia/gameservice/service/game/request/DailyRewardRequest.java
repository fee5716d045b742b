package com.brimevia.gameservice.service.game.request;

import com.brimevia.gameservice.network.BaseRequest;

/**
 * @Description: 请求获取每日奖励
 */
public class DailyRewardRequest extends BaseRequest {
}
