/*
 * Wraps an Audience Network NativeAd behind ReformedNativeAd. The constructor creates the SDK ad
 * and its listener together, so loadNativeAd only has to start the load. Each callback copies the
 * SDK's placement id into placementId before it notifies the listeners. A successful load also
 * builds the ad-choices view. The getters read straight from the SDK ad and expect a load to have
 * succeeded.
 */
package com.brimevia.gameservice.adslibrary.categories;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.util.LoggerUtils;

import java.util.List;

public class Facebook extends ReformedNativeAd {

    private NativeAd nativeAd;
    /**
     * Created in onAdLoaded, so it is null before the first successful load.
     */
    private View adChoicesView;

    public Facebook(final Context context, String placementId) {
        nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Copied from the SDK ad so that the listener's getPlacementId lookup finds the
                // placement when it resets its state.
                Facebook.this.placementId=ad.getPlacementId();
                if (adsLoadListener != null) {
                    // Fallback text used when the error or its message is null.
                    String errorMessage = "error_unknown";
                    if (error != null && error.getErrorMessage() != null) {
                        errorMessage = error.getErrorMessage();
                    }
                    adsLoadListener.onAdLoadFailed(Facebook.this, errorMessage);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Facebook.this.placementId=ad.getPlacementId();
                // One view is built per successful load and bound to this ad; getAdChoicesView
                // hands out this same instance.
                adChoicesView = new AdChoicesView(context, nativeAd, true);
                if (adsLoadListener != null) {
                    adsLoadListener.onAdLoaded(Facebook.this);
                }


            }

            @Override
            public void onAdClicked(Ad ad) {
                if (adClickListener != null) {
                    adClickListener.onClick();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                LoggerUtils.e("facebook_impression placementKey = " + placementKey);
            }
        });
        // Registers a fixed test device with the SDK settings each time a wrapper is constructed.
        AdSettings.addTestDevice("e3594ee909ae8d9715197894ccb73a83");
    }

    @Override
    public void loadNativeAd(String placementId) {
        // The argument is unused because the placement was bound when the SDK ad was created in
        // the constructor.
        nativeAd.loadAd();
    }

    @Override
    public String getTitle() {
        return nativeAd.getAdTitle();
    }

    @Override
    public String getDesc() {
        return nativeAd.getAdBody();
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getAdIcon().getUrl();
    }

    @Override
    public String getCoverUrl() {
        return nativeAd.getAdCoverImage().getUrl();
    }

    @Override
    public View getAdChoicesView() {
        // The single view is detached from any earlier parent so it can be added to a new layout,
        // because Android rejects adding a view that still has a parent.
        ViewParent adChoicesViewParent = adChoicesView.getParent();
        if (adChoicesViewParent != null && adChoicesViewParent instanceof ViewGroup) {
            ((ViewGroup) adChoicesViewParent).removeView(adChoicesView);
        }
        return adChoicesView;
    }

    @Override
    public void registerViewForInteraction(View containerView, List<View> clickableViews) {
        // The SDK tracks clicks and impressions on these views, and clicks come back through
        // onAdClicked above.
        nativeAd.registerViewForInteraction(containerView, clickableViews);
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }

    @Override
    public String getPlacementKey() {
        return this.placementKey;
    }

    @Override
    public String getCall2Action() {
        return nativeAd.getAdCallToAction();
    }

    @Override
    public AdsPlatform getAdsPlatform() {
        return AdsPlatform.Facebook;
    }

    @Override
    public void impression() {
    }
}
