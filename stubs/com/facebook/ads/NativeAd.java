// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd. Each load is filled with a test ad whose
// title, body and call to action name its placement id, with empty image URLs; the listener is called back on
// the main thread, as the real SDK does. Clicks on the registered views reach the listener's onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String mPlacementId;
    private AdListener mAdListener;

    public NativeAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public String getAdTitle() {
        return "Test ad " + mPlacementId;
    }

    public String getAdBody() {
        return "Body of test ad " + mPlacementId;
    }

    public String getAdCallToAction() {
        return "Install " + mPlacementId;
    }

    public Image getAdIcon() {
        return new Image("");
    }

    public Image getAdCoverImage() {
        return new Image("");
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickableView : clickableViews) {
            if (clickableView == null) {
                continue;
            }
            clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdListener != null) {
                        mAdListener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
        if (mAdListener != null) {
            mAdListener.onLoggingImpression(this);
        }
    }

    public static class Image {
        private final String mUrl;

        public Image(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
