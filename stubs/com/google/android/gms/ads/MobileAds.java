// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (an ad service that can't be had here):
// keeps the app id it was initialised with.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String sAppId;

    /**
     * The context is ignored here and only the id is kept, while the real SDK starts up with it.
     */
    public static void initialize(Context context, String applicationCode) {
        sAppId = applicationCode;
    }
}
