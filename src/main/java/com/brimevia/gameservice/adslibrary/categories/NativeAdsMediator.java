/*
 * Lazily created singleton that builds the native-ad wrapper for a given platform, returning null
 * for platforms it does not know.
 */
package com.brimevia.gameservice.adslibrary.categories;

import android.content.Context;

import com.brimevia.gameservice.adslibrary.AdsPlatform;

/**
 * 根据广告平台创建对应的原生广告对象
 */
public class NativeAdsMediator {

    private static NativeAdsMediator nativeAdsMediator;

    /**
     * Created on the first call and reused afterwards.
     */
    public static NativeAdsMediator getInstance() {
        if (nativeAdsMediator == null) {
            nativeAdsMediator = new NativeAdsMediator();
        }
        return nativeAdsMediator;
    }

    /**
     * NativeAdsLoader handles a null result by clearing its in-flight mark.
     */
    public ReformedNativeAd createNativeAd(Context context, String placementId, AdsPlatform platform) {
        if (platform == AdsPlatform.Facebook) {
            return new Facebook(context, placementId);
        } else if (platform == AdsPlatform.Admob) {
            return new Admob(context, placementId);
        } else {
            return null;
        }
    }

}
