/*
 * Carries an invite code; its one constructor sets only that code and relies on BaseRequest's
 * no-argument constructor for the rest.
 */
package com.brimevia.gameservice.service.game.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.network.BaseRequest;

/**
 * @Description: Invite with Code请求
 */
public class InviteRequest extends BaseRequest {

    @SerializedName("invite_code")
    public String inviteCode;

    public InviteRequest(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
