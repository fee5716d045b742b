/*
 * Common JSON body for game requests: Gson writes the four fields under their snake_case names,
 * and the constructors either stamp the client identity from the SDK cache with the current time
 * or take every value from the caller.
 */
package com.brimevia.gameservice.network;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;

public class BaseRequest {
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("client_version")
    public String clientVersion;
    @SerializedName("timestamp")
    public long timestamp;
    //接口
    @SerializedName("action")
    public String action;

    public BaseRequest() {
        this.clientName = MobileSDKInitalCache.getInstance().getClientName();
        this.clientVersion = MobileSDKInitalCache.getInstance().getVersionName();
        // Milliseconds since the epoch, fixed when the object is built, not when it is sent.
        this.timestamp = System.currentTimeMillis();
    }

    public BaseRequest(String action) {
        // Chains to the no-arg constructor first, so the cache values and timestamp are set before
        // the action.
        this();
        this.action = action;
    }

    /**
     * Reads nothing from the SDK cache; every field comes from the arguments.
     */
    public BaseRequest(String action, String clientName, String clientVersion, long timestamp) {
        this.action = action;
        this.clientName = clientName;
        this.clientVersion = clientVersion;
        this.timestamp = timestamp;
    }

}
