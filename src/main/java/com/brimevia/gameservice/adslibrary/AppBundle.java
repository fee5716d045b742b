/*
 * Pairs an app id and key for one ad platform, passed to AdsManager.init.
 */
package com.brimevia.gameservice.adslibrary;

public class AppBundle {
    public String appId;
    public String appKey;

    public AppBundle(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
