/*
 * A request with no body fields; its three constructors mirror BaseRequest's, so only what
 * BaseRequest holds is serialized.
 */
package com.brimevia.gameservice.service.game.request;

import com.brimevia.gameservice.network.BaseRequest;

public class FreeChestRequest extends BaseRequest {
    public FreeChestRequest() {
    }

    public FreeChestRequest(String action) {
        super(action);
    }

    public FreeChestRequest(String action, String clientName, String clientVersion, long timestamp) {
        super(action, clientName, clientVersion, timestamp);
    }
}
