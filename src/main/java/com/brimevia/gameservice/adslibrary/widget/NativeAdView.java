/*
 * A frame that inflates one of two ad layouts, chosen by style, and hands binding to an AdHolder.
 * loadAd asks AdsManager for a native ad for the placement key set beforehand. When the ad
 * arrives, the view binds it, records the impression with AdsManager, reports the show to Unity,
 * and wires clicks to a Unity report. The caller's callback comes last.
 */
package com.brimevia.gameservice.adslibrary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brimevia.gameservice.R;
import com.brimevia.gameservice.adslibrary.AdsManager;
import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;
import com.brimevia.gameservice.adslibrary.util.AdCallback;
import com.brimevia.gameservice.service.tbc.UnityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 原生广告视图：按样式选择广告容器，取广告、展示并上报展示与点击
 */
public class NativeAdView extends FrameLayout {
    public static final int STYLE_HIDE = 2;
    public static final int STYLE_GOOD_USER_CARD = 4;

    private AdHolder mAdHolder;
    private String mPlacementKey;

    public NativeAdView(Context context, int loadStyle) {
        super(context);
        // Any style other than STYLE_HIDE gets the card layout; only STYLE_GOOD_USER_CARD turns on
        // its good-user look.
        if (loadStyle == STYLE_HIDE) {
            LayoutInflater.from(context).inflate(R.layout.native_hide_ad, this, true);
            mAdHolder = new NativeHideAdHolder(context, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.native_card_ad, this, true);
            NativeCardAdHolder cardAdHolder = new NativeCardAdHolder(context, this);
            cardAdHolder.setGoodUserStyle(loadStyle == STYLE_GOOD_USER_CARD);
            mAdHolder = cardAdHolder;
        }
    }

    public NativeAdView setPlacementKey(String placementKey) {
        mPlacementKey = placementKey;
        return this;
    }

    public NativeAdView setIsGoodUserStyle(boolean isGoodUserStyle) {
        // Has no effect on a hidden-style view, whose holder is not a card holder.
        if (mAdHolder instanceof NativeCardAdHolder) {
            ((NativeCardAdHolder) mAdHolder).setGoodUserStyle(isGoodUserStyle);
        }
        return this;
    }

    public void loadAd(final AdCallback<ReformedNativeAd> callback) {
        AdsManager.getInstance().fetchNativeAd(mPlacementKey, new AdCallback<ReformedNativeAd>() {
            @Override
            public void handle(ReformedNativeAd nativeAd) {
                // The same JSON, made of placement key and platform name, is sent with both the
                // show and the click report.
                Map<String, String> adStatusInfo = new HashMap<>();
                adStatusInfo.put("placement_key", nativeAd.getPlacementKey());
                adStatusInfo.put("platform", nativeAd.getAdsPlatform().getValue());
                final String adStatusInfoJson = UnityUtil.handleMsg(adStatusInfo);
                nativeAd.setOnAdClickListener(new ReformedNativeAd.AdClickListener() {
                    @Override
                    public void onClick() {
                        UnityUtil.OnNativeAdClick(adStatusInfoJson);
                    }
                });
                mAdHolder.bindAd(nativeAd);
                // The impression is recorded only after binding, and Unity is told of the show
                // before the caller's callback runs. A null callback, as CommonUtils passes, is
                // allowed.
                AdsManager.getInstance().impressNativeAd(nativeAd);
                UnityUtil.OnNativeAdShow(adStatusInfoJson);
                if (callback != null) {
                    callback.handle(nativeAd);
                }
            }
        });
    }
}
