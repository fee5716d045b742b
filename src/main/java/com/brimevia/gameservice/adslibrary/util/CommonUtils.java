/*
 * Turns per-platform ad configs, keyed by platform name, into AdsManager setup, and shows a
 * hidden-style native ad inside a given layout. configNativeAds gathers the app bundles, placement
 * models and priorities of every enabled platform. It then calls AdsManager in a fixed order: init
 * with the bundles, then configurePlacementModels, then setPriority with the platforms sorted.
 */
package com.brimevia.gameservice.adslibrary.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brimevia.gameservice.adslibrary.AdsManager;
import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.AppBundle;
import com.brimevia.gameservice.adslibrary.PlacementModel;
import com.brimevia.gameservice.adslibrary.widget.NativeAdView;
import com.brimevia.gameservice.service.user.pojo.AdPlatformConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 原生广告配置与展示
 */
public class CommonUtils {

    /**
     * 按平台配置初始化广告：平台参数、广告位、平台优先级
     */
    public static void configNativeAds(Context context, Map<String, AdPlatformConfig> nativeAdsConfigs) {
        Map<AdsPlatform, AppBundle> appBundles = new HashMap<>();
        List<PlacementModel> placementModels = new ArrayList<>();
        final Map<AdsPlatform, Integer> priorities = new HashMap<>();
        List<AdsPlatform> platforms = new ArrayList<>();

        for (Map.Entry<String, AdPlatformConfig> entry : nativeAdsConfigs.entrySet()) {
            // Skips a name that createAdsPlatformByValue maps to null, along with null or disabled
            // configs. A skipped platform gets no bundle, no placements and no place in the
            // priority list.
            AdsPlatform adsPlatform = AdsPlatform.createAdsPlatformByValue(entry.getKey());
            AdPlatformConfig config = entry.getValue();
            if (adsPlatform == null || config == null || !config.enable) {
                continue;
            }
            if (config.platformBundle != null) {
                // The bundle is read from the "app_id" and "app_key" entries; a missing entry
                // reaches AppBundle as null.
                appBundles.put(adsPlatform, new AppBundle(config.platformBundle.get("app_id"),
                        config.platformBundle.get("app_key")));
            }
            if (config.placementMap != null) {
                // Each entry of placementMap becomes one model, with the map key as placement key
                // and the map value as placement id.
                for (Map.Entry<String, String> placement : config.placementMap.entrySet()) {
                    PlacementModel placementModel = new PlacementModel();
                    placementModel.setPlacementKey(placement.getKey());
                    placementModel.setPlacementId(placement.getValue());
                    placementModel.setAdsPlatform(adsPlatform);
                    placementModels.add(placementModel);
                }
            }
            // Only platforms that passed the checks get a priority, which is what lets the
            // comparator below look up every platform it sorts.
            priorities.put(adsPlatform, config.priority);
            platforms.add(adsPlatform);
        }

        Collections.sort(platforms, new Comparator<AdsPlatform>() {
            @Override
            public int compare(AdsPlatform o1, AdsPlatform o2) {
                // Sorts ascending, so a platform with priority 1 comes before one with priority 3.
                return priorities.get(o1) - priorities.get(o2);
            }
        });

        // The priority list goes in only after init and placement setup.
        AdsManager.getInstance().init(context, appBundles);
        AdsManager.getInstance().configurePlacementModels(placementModels);
        AdsManager.getInstance().setPriority(platforms);
    }

    /**
     * 在指定布局中展示隐藏样式的原生广告
     */
    public static void displaySoAdView(Context context, RelativeLayout adLayout, String placementKey) {
        // The view fills the layout, and the ad loads with no callback, so the show and click
        // reports are made inside NativeAdView.
        NativeAdView nativeAdView = new NativeAdView(context, NativeAdView.STYLE_HIDE);
        adLayout.addView(nativeAdView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        nativeAdView.setPlacementKey(placementKey).loadAd(null);
    }
}
