/*
 * Lock-screen result whose user object holds enable_lock_screen as an int rather than a boolean,
 * plus a string user ID.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;

public class LockScreenBonusResponse {
    @SerializedName("user")
    public User user;

    public class User {
        @SerializedName("enable_lock_screen")
        public int enableLockScreen;

        @SerializedName("user_id")
        public String userId;
    }
}
