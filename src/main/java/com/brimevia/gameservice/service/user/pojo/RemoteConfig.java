/*
 * Root of the remote configuration. Gson fills one nested object per JSON section, covering
 * switches, video, native ads, interstitial ads, misc values, cards, bonus and UI parameters, plus
 * one further block. Callers reach every setting by walking down from here. Any section missing
 * from the JSON leaves its field null.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RemoteConfig {

    @SerializedName("switchers_config")
    public SwitchConfig switchConfig;

    @SerializedName("video_config")
    public VideoConfigs videoConfigs;

    /**
     * Native ad settings arrive as a map keyed by String, each value an AdPlatformConfig. Map.get
     * returns null for a key that is not present.
     */
    @SerializedName("native_ads_config")
    public Map<String, AdPlatformConfig> nativeAdsConfigs;

    @SerializedName("interstitial_ads_config")
    public RCInterstitialAdConfig rcInterstitialAdConfig;


    @SerializedName("misc_config")
    public MiscConfig miscConfig;

    @SerializedName("cards_config")
    public CardConfig cardsConfig;

    @SerializedName("bonus_config")
    public BonusConfig bonusConfig;

    @SerializedName("ui_params_config")
    public UiParamsConfig uiParamsConfig;

    @SerializedName("baidu_config")
    public BaiDuConfig mBaiDuConfig;


}
