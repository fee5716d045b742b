package com.brimevia.gameservice.common.util;

/**
 * Receives the advertising ID lookup result: the ID with its limit-ad-tracking flag, or a failure.
 */
public interface GooglePlayAdvertiseIdListener {

    void onGooglePlayAdvertiseIdGet(String adId, boolean isLimitAdTracking);
    void onFailed();
}
