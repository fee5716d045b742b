/*
 * Starts native-ad loads and keeps a count of loads in flight for each platform and placement id,
 * so a repeat request for a placement with a pending load is dropped. loadAds marks the placement
 * with 1 and calls realLoadAds. The wrapper's callback lowers the count through resetSessionState
 * before forwarding the result to the INativeAdLoader along with the stored sessionId. A wrapper
 * must report the same platform and placement id it was started with, otherwise the mark is never
 * cleared.
 */
package com.brimevia.gameservice.adslibrary.translator;

import android.content.Context;

import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.categories.NativeAdsMediator;
import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;
import com.brimevia.gameservice.adslibrary.util.LoggerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 按平台和广告位id记录加载状态，同一广告位正在加载时不重复请求
 **/

public class NativeAdsLoader implements ReformedNativeAd.AdsLoadListener {

    /**
     * A single value for all loads; each result carries whatever value was last set through
     * setOnAdsLoadListener.
     */
    private int sessionId;
    private INativeAdLoader mAdsLoadListener;
    /**
     * Maps platform to placement id to in-flight count, where 1 means pending and 0 or absent
     * means idle.
     */
    private final Map<AdsPlatform, Map<String, Integer>> sessionStateMap = new HashMap<>();

    /**
     * @param context
     * @param placementId
     * @param placementKey
     * @param platform
     */
    public synchronized void loadAds(Context context, final String placementId, String placementKey, AdsPlatform platform) {

        // For example, the first call for (Admob, "p1") creates the inner map, sets the count to 1
        // and loads. A second call made before the callback sees 1 and does nothing. Once the
        // callback brings the count back to 0, the next call loads again.
        Map<String, Integer> placementIdMap = sessionStateMap.get(platform);
        if (placementIdMap == null) {
            placementIdMap = new HashMap<>();
            placementIdMap.put(placementId, 1);
            sessionStateMap.put(platform, placementIdMap);
            realLoadAds(context, placementId, placementKey, platform);
        } else {
            Integer count = placementIdMap.get(placementId);
            if (count == null || count == 0) {
                placementIdMap.put(placementId, 1);
                realLoadAds(context, placementId, placementKey, platform);
            }
        }
    }

    /**
     * Runs only from inside loadAds, which holds this object's lock.
     */
    private void realLoadAds(Context context, String placementId, String placementKey, AdsPlatform platform) {
        LoggerUtils.d("realLoadAds platform:" + platform + " placementId:" + placementId + " placementKey:" + placementKey);
        ReformedNativeAd nativeAd = NativeAdsMediator.getInstance().createNativeAd(context, placementId, platform);
        if (nativeAd != null) {
            nativeAd.setOnAdsLoadListener(this);
            nativeAd.loadNativeAd(placementId);
        } else {
            // An unsupported platform clears the mark at once so the placement can be requested
            // again; the inner map exists because loadAds created it before this call.
            sessionStateMap.get(platform).put(placementId, 0);
        }
    }

    @Override
    public void onAdLoaded(ReformedNativeAd nativeAd) {
        LoggerUtils.d("onNativeAdLoaded platform:" + nativeAd.getAdsPlatform() + " placementId:" + nativeAd.getPlacementId());
        // The state is reset before notifying, so a listener that calls loadAds again for the same
        // placement gets a new load.
        resetSessionState(nativeAd);
        if (mAdsLoadListener != null) {
            mAdsLoadListener.onAdLoaded(nativeAd, sessionId);
        }

    }

    @Override
    public void onAdLoadFailed(ReformedNativeAd nativeAd, String error) {

        LoggerUtils.e("onNativeAdLoadFailed platform:" + nativeAd.getAdsPlatform() + " placementId:" + nativeAd.getPlacementId() + " error:" + error);
        resetSessionState(nativeAd);
        if (mAdsLoadListener != null) {
            mAdsLoadListener.onAdLoadFailed(nativeAd, sessionId);
        }
    }

    /**
     * Only positive counts are lowered, so a duplicate callback cannot push a count below zero.
     * The lookup relies on the wrapper having already set its placement id.
     */
    private synchronized void resetSessionState(ReformedNativeAd nativeAd) {
        Map<String, Integer> placementIdMap = sessionStateMap.get(nativeAd.getAdsPlatform());
        if (placementIdMap != null) {
            Integer sessionCount = placementIdMap.get(nativeAd.getPlacementId());
            if (sessionCount != null && sessionCount > 0) {
                placementIdMap.put(nativeAd.getPlacementId(), sessionCount - 1);
            }
        }
    }

    /**
     * The given sessionId is passed back with every result delivered after this call.
     */
    public void setOnAdsLoadListener(INativeAdLoader listener, int sessionId) {
        mAdsLoadListener = listener;
        this.sessionId = sessionId;
    }


}
