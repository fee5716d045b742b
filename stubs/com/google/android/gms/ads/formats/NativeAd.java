// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeAd: the base of the native ad formats,
// holding the load's AdListener that clicks and impressions report to.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

public abstract class NativeAd {
    final AdListener mAdListener;

    NativeAd(AdListener adListener) {
        mAdListener = adListener;
    }

    public abstract static class Image {
        public abstract Uri getUri();
    }
}
