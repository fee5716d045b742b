/*
 * Wraps the Google Mobile Ads native loader so that one placement can return either an app-install
 * ad or a content ad behind the ReformedNativeAd interface. loadNativeAd builds an AdLoader whose
 * two per-type callbacks both lead into onAdLoaded. onAdLoaded keeps only the first ad and records
 * its kind in curAdType, and every getter branches on curAdType to read the matching typed field.
 * Load failures and clicks are forwarded to the listeners held by the base class. The asset
 * getters expect a successful load to have happened first.
 */
package com.brimevia.gameservice.adslibrary.categories;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.util.LoggerUtils;

import java.util.List;

public class Admob extends ReformedNativeAd {

    /**
     * Kept from construction and used only to build the AdLoader in loadNativeAd.
     */
    private Context mContext;

    /**
     * Tags stored in curAdType to record which typed field holds the loaded ad.
     */
    private static final String TYPE_INSTALL_AD = "type_install_ad";
    private static final String TYPE_CONTENT_AD = "type_content_ad";

    private NativeAppInstallAd nativeAppInstallAd;
    private NativeContentAd nativeContentAd;
    private NativeAd mNativeAd;
    /**
     * Null until onAdLoaded runs; any value other than TYPE_INSTALL_AD sends the getters to
     * nativeContentAd.
     */
    private String curAdType;


    /**
     * Only the context is kept; placementId is filled in later by the load callbacks.
     */
    public Admob(Context context, String placementId) {
        this.mContext = context;
    }


    @Override
    public void loadNativeAd(final String placementId) {
        // Both per-type listeners capture this call's placementId so that onAdLoaded can store it.
        // setReturnUrlsForImageAssets(true) makes the SDK supply image URIs instead of downloading
        // the images, which is what getIconUrl and getCoverUrl return.
        AdLoader adLoader = new AdLoader.Builder(mContext, placementId)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                        onAdLoaded(appInstallAd, placementId,TYPE_INSTALL_AD);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {
                        onAdLoaded(contentAd, placementId,TYPE_CONTENT_AD);
                    }
                })
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Set before notifying so that a listener such as NativeAdsLoader can read
                        // getPlacementId to clear its in-flight mark. An error code of 3 is
                        // reported as "errorCode3".
                        Admob.this.placementId = placementId;
                        if (adsLoadListener != null) {
                            adsLoadListener.onAdLoadFailed(Admob.this, "errorCode" + errorCode);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (adClickListener != null) {
                            adClickListener.onClick();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        // Impressions are only logged here; impression() does nothing for this
                        // platform.
                        LoggerUtils.e("admob_impression placementKey = " + placementKey);

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setReturnUrlsForImageAssets(true)
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("21201EF2FB1458B9D4E7D80D7F9C7C65").addTestDevice("CAC093B884806C9C51461B8A993A56CD").build());
    }

    private void onAdLoaded(NativeAd nativeAd,String placementId,String adType) {

        // Only the first delivered ad is kept; any later ad is ignored and the listener is not
        // called again.
        if (mNativeAd == null) {
            this.placementId = placementId;
            this.mNativeAd=nativeAd;
            this.curAdType = adType;
            // The tag passed by the callback decides the cast, so the install-ad callback always
            // pairs with TYPE_INSTALL_AD.
            if (TYPE_INSTALL_AD.equals(adType)) {
                nativeAppInstallAd = (NativeAppInstallAd) nativeAd;
            } else {
                nativeContentAd = (NativeContentAd) nativeAd;
            }
            if (adsLoadListener != null) {
            adsLoadListener.onAdLoaded(Admob.this);
        }

        }
    }

    @Override
    public String getTitle() {
        // The headline comes from whichever typed ad matches curAdType.
        return TYPE_INSTALL_AD.equals(curAdType) ? nativeAppInstallAd.getHeadline().toString() : nativeContentAd.getHeadline().toString();
    }

    @Override
    public String getDesc() {
        return TYPE_INSTALL_AD.equals(curAdType) ? nativeAppInstallAd.getBody().toString() : nativeContentAd.getBody().toString();
    }

    @Override
    public String getIconUrl() {
        NativeAd.Image icon;
        // Install ads supply their icon and content ads their logo; a missing image yields "".
        if (TYPE_INSTALL_AD.equals(curAdType)) {
            icon = nativeAppInstallAd.getIcon();
        } else {
            icon = nativeContentAd.getLogo();
        }
        if (icon == null) {
            return "";
        }
        return icon.getUri().toString();
    }

    @Override
    public String getCoverUrl() {
        List<NativeAd.Image> images;
        if (TYPE_INSTALL_AD.equals(curAdType)) {
            images = nativeAppInstallAd.getImages();
        } else {
            images = nativeContentAd.getImages();
        }
        // The cover is the first image; a null or empty list yields "".
        if (images == null || images.isEmpty()) {
            return "";
        }
        return images.get(0).getUri().toString();
    }

    @Override
    public View getAdChoicesView() {
        // This platform provides no ad-choices view, and registerViewForInteraction below does
        // nothing.
        return null;
    }

    @Override
    public void registerViewForInteraction(View containerView, List<View> clickableViews) {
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
        return TYPE_INSTALL_AD.equals(curAdType) ? nativeAppInstallAd.getCallToAction().toString() : nativeContentAd.getCallToAction().toString();
    }

    @Override
    public AdsPlatform getAdsPlatform() {
        return AdsPlatform.Admob;
    }


    @Override
    public void impression() {



    }

    /**
     * Returns the raw SDK ad, which is null until a load succeeds.
     */
    public NativeAd getNativeAd(){
        return mNativeAd;
    }

}
