package com.brimevia.gameservice.service.game.response;

/**
 * 调用服务器刷新游戏状态请求返回值
 *
 */

public class RefreshGameStatusResponse {
}
