// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader. Each load is filled with a test content ad
// (NativeContentAd) for the ad unit, handed to the content-ad listener on the main thread, as the real SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {
    private final Builder mBuilder;

    private AdLoader(Builder builder) {
        mBuilder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mBuilder.mContentAdListener != null) {
                    mBuilder.mContentAdListener.onContentAdLoaded(
                            new NativeContentAd(mBuilder.mAdUnitId, mBuilder.mAdListener));
                }
            }
        });
    }

    public static class Builder {
        private final String mAdUnitId;
        private NativeContentAd.OnContentAdLoadedListener mContentAdListener;
        private AdListener mAdListener;

        public Builder(Context context, String adUnitId) {
            mAdUnitId = adUnitId;
        }

        /**
         * The listener is dropped, so this stub never delivers app-install ads, unlike Google
         * Mobile Ads, which can give a loaded app-install ad to it.
         */
        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            mContentAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
