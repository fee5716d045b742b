/*
 * Gives loader code a platform-neutral view of one native ad. Subclasses implement loading and the
 * asset getters. The base class holds the listeners and placement fields with package access, so
 * that subclasses can set them directly from SDK callbacks. Listeners should be set before
 * loadNativeAd, because callbacks read these fields when they fire.
 */
package com.brimevia.gameservice.adslibrary.categories;

import android.view.View;

import com.brimevia.gameservice.adslibrary.AdsPlatform;

import java.util.List;

public abstract class ReformedNativeAd {

    static final String TAG = "ReformedNativeAd";
    /**
     * 广告加载监听器
     */
    AdsLoadListener adsLoadListener;
    /**
     * 广告点击监听器
     */
    AdClickListener adClickListener;
    /**
     * 原生广告位id
     */
    String placementId, placementKey;

    /**
     * 接口，用于加载原生广告
     *
     * @param placementId
     */
    public abstract void loadNativeAd(String placementId);

    /**
     * 接口，用于获取广告的头部标题
     *
     * @return
     */
    public abstract String getTitle();

    /**
     * 接口，用于获取广告的提示描述
     *
     * @return
     */
    public abstract String getDesc();

    /**
     * 接口，用于获取到广告的图标url
     * @return
     */
    public abstract String getIconUrl();

    /**
     * 接口，用于获取到广告的banner图url
     *
     * @return
     */
    public abstract String getCoverUrl();

    /**
     * 接口，用于获取广告标识view
     *
     * @return
     */
    public abstract View getAdChoicesView();

    /**
     * 接口，注册广告的可交互view
     *
     * @param containerView
     * @param clickableViews
     */
    public abstract void registerViewForInteraction(View containerView, List<View> clickableViews);

    /**
     * placementId is written by subclasses in their load callbacks, while placementKey changes
     * only through setPlacementKey.
     */
    public abstract String getPlacementId();

    public abstract String getPlacementKey();

    public abstract String getCall2Action();

    public abstract AdsPlatform getAdsPlatform();

    /**
     * Subclasses pass themselves to onAdLoaded on success, or to onAdLoadFailed along with an
     * error text.
     */
    public interface AdsLoadListener {
        void onAdLoaded(ReformedNativeAd nativeAd);

        void onAdLoadFailed(ReformedNativeAd nativeAd, String error);
    }

    public interface AdClickListener {
        void onClick();
    }

    public abstract void impression();

    /**
     * Replacing the listener during a load changes where callbacks not yet delivered will go.
     */
    public void setOnAdsLoadListener(AdsLoadListener listener) {
        adsLoadListener = listener;
    }

    public void setOnAdClickListener(AdClickListener listener) {
        adClickListener = listener;
    }

    /**
     * Stored for getPlacementKey and for the impression log lines.
     */
    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }
}
