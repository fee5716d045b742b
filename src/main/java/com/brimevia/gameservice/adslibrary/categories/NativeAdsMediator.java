package com.brimevia.gameservice.adslibrary.categories;

import android.content.Context;

import com.brimevia.gameservice.adslibrary.AdsPlatform;

/**
 * 根据广告平台创建对应的原生广告对象
 */
public class NativeAdsMediator {

    private static NativeAdsMediator nativeAdsMediator;

    public static NativeAdsMediator getInstance() {
        if (nativeAdsMediator == null) {
            nativeAdsMediator = new NativeAdsMediator();
        }
        return nativeAdsMediator;
    }

    public ReformedNativeAd createNativeAd(Context context, String placementId, AdsPlatform platform) {
        ReformedNativeAd reformedNativeAd = null;
        if (platform == AdsPlatform.Facebook) {
            reformedNativeAd = new Facebook(context, placementId);
        } else if (platform == AdsPlatform.Admob) {
            reformedNativeAd = new Admob(context, placementId);
        } else {
            return null;
        }
        return reformedNativeAd;
    }

}
