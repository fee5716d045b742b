// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeAdOptions.
package com.google.android.gms.ads.formats;

/**
 * Unlike the SDK class, this stub lacks shouldReturnUrlsForImageAssets.
 */
public class NativeAdOptions {
    private final boolean mReturnUrlsForImageAssets;

    private NativeAdOptions(boolean returnUrlsForImageAssets) {
        mReturnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public static class Builder {
        private boolean mReturnUrlsForImageAssets;

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            mReturnUrlsForImageAssets = returnUrls;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(mReturnUrlsForImageAssets);
        }
    }
}
