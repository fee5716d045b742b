// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeAppInstallAd (the stand-in AdLoader
// fills loads with content ads only).
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeAppInstallAd extends NativeAd {
    NativeAppInstallAd() {
        // With a null listener, clicks and impressions of this type reach no AdListener here.
        super(null);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd);
    }
}
