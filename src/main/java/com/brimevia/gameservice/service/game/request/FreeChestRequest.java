package com.brimevia.gameservice.service.game.request;

import com.brimevia.gameservice.network.BaseRequest;

public class FreeChestRequest extends BaseRequest {
    public FreeChestRequest() {
    }

    public FreeChestRequest(String token) {
        super(token);
    }

    public FreeChestRequest(String token, String deviceId, String signature, long timestamp) {
        super(token, deviceId, signature, timestamp);
    }
}
