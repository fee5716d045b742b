/*
 * Carries only an action, which goes straight to the BaseRequest constructor.
 */
package com.brimevia.gameservice.service.game.request;

import com.brimevia.gameservice.network.BaseRequest;

public class JunkFileRequest extends BaseRequest {
    public JunkFileRequest(String action) {
        super(action);
    }
}
