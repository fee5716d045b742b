/*
 * Holds process-wide settings in one eagerly created instance: an Android Context plus server
 * address, client name and version name strings, each set and read through plain accessors. Other
 * classes, such as the shared-preferences helper, read the Context from here, so setCtx must run
 * before they store anything.
 */
package com.brimevia.gameservice.common.cache;

import android.content.Context;

public class MobileSDKInitalCache {

    private Context                      ctx;
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares
     * these fields.
     */
    private static MobileSDKInitalCache instance = new MobileSDKInitalCache();

    private MobileSDKInitalCache() {

    }

    public static MobileSDKInitalCache getInstance() {
        return instance;
    }

    public Context getCtx() {
        return ctx;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }
    private String serverAddress;
    private String clientName;
    private String versionName;

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
