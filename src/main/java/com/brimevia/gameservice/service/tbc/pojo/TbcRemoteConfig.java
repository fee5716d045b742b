/*
 * Top-level remote config returned at login under remote_config. Each section is kept as an
 * untyped JsonObject, so Gson accepts any object shape there and a missing section is simply null.
 * Reading a section as typed data takes a further conversion step.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class TbcRemoteConfig {
    @SerializedName("switchers_config")
    public JsonObject switchConfig;

    @SerializedName("bonus_config")
    public JsonObject bonusConfig;

    @SerializedName("ads_display_config")
    public JsonObject displayConfig;

    @SerializedName("iap_config")
    public JsonObject iapConfig;

    @SerializedName("cards_config")
    public JsonObject cardConfig;

    @SerializedName("misc_config")
    public JsonObject miscConfig;

    @SerializedName("video_config")
    public JsonObject videoConfigs;

    @SerializedName("interstitial_ads_config")
    public JsonObject interstitialAdsConfig;
}
