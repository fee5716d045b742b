// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeContentAdView: the frame an AdMob
// content ad is shown in. Once an ad is set, a click on one of its asset views reaches the ad's AdListener, and
// the impression is recorded.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeContentAdView extends FrameLayout {
    private final List<View> mAssetViews = new ArrayList<>();

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        mAssetViews.add(view);
    }

    public void setLogoView(View view) {
        mAssetViews.add(view);
    }

    public void setBodyView(View view) {
        mAssetViews.add(view);
    }

    public void setCallToActionView(View view) {
        mAssetViews.add(view);
    }

    public void setNativeAd(final NativeAd nativeAd) {
        if (nativeAd.mAdListener == null) {
            return;
        }
        for (View assetView : mAssetViews) {
            if (assetView == null) {
                continue;
            }
            assetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeAd.mAdListener.onAdClicked();
                }
            });
        }
        nativeAd.mAdListener.onAdImpression();
    }
}
