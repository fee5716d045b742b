/*
 * Mutable holder for the Android context, server address, client name and version name given at
 * startup; it does no logic or validation.
 */
package com.brimevia.gameservice.service.user.pojo;

import android.content.Context;

public class AppInitParam {
    /**
     * Every field starts as null and holds whatever reference its setter was last given, with no
     * checks.
     */
    private Context context;
    private String serverAddress;
    private String clientName;
    private String versionName;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
