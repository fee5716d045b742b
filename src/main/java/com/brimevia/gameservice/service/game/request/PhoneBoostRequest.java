/*
 * Adds no fields; its constructor just passes the action to BaseRequest.
 */
package com.brimevia.gameservice.service.game.request;

import com.brimevia.gameservice.network.BaseRequest;

public class PhoneBoostRequest extends BaseRequest {
    public PhoneBoostRequest(String action) {
        super(action);
    }
}
