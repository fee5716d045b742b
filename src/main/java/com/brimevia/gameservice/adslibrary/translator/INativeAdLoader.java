/*
 * Receives native-ad load results from NativeAdsLoader together with the session id registered
 * through setOnAdsLoadListener.
 */
package com.brimevia.gameservice.adslibrary.translator;

import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;

/**
 * 原生广告加载结果回调，附带请求的sessionId
 **/
public interface INativeAdLoader {

    void onAdLoaded(ReformedNativeAd nativeAd, int sessionId);

    void onAdLoadFailed(ReformedNativeAd nativeAd, int sessionId);
}
