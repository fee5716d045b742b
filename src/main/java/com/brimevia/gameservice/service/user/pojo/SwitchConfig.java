/*
 * Remote switches and small settings: exchange start and total values as UserMoneyConfig,
 * offer-wall, dialog and ad flags, per-key video maps, and several nested configs. Primitive flags
 * and numbers read false or 0 when their keys are missing.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SwitchConfig {

    @SerializedName("exchange_start")
    public UserMoneyConfig startNumber;

    @SerializedName("exchange_total")
    public UserMoneyConfig totoalNumber;

    /**
     * These are two separate keys. offer_wall_config is read as a raw String, while
     * offerwall_config below is read as a structured OfferWallConfig.
     */
    @SerializedName("offer_wall_config")
    public String offerWallConfig;

    /**
     * This camelCase key isShowKiip is separate from is_show_kiip inside kiipConfig, so the two
     * can carry different values.
     */
    @SerializedName("isShowKiip")
    public boolean isShowKiip;

    @SerializedName("isShowCollection")
    public boolean isShowCollection;

    @SerializedName("surprice_is_show_offerquest")
    public boolean surpriseIsShowOfferquest;

    @SerializedName("level")
    public int level;


    @SerializedName("offerwall_config")
    public OfferWallConfig offerWallConfigs;

    @SerializedName("kiip_config")
    public KiipConfig kiipConfig;

    @SerializedName("special_offer_dialog_enable_show")
    public SpecialOfferDialogConfig specialOfferDialogConfig;


    @SerializedName("need_show_interstitial")
    public boolean needShowInterstitial;


    @SerializedName("need_fill_with_admob")
    public boolean needFillWithAdmob;

    /**
     * Typed as KiipConfig, so this switch holds a show flag plus an interval number rather than a
     * single boolean.
     */
    @SerializedName("is_show_time_notification")
    public KiipConfig isShowTimeNotification;

    /**
     * String-keyed maps of enable items. A key that is not present gives null from Map.get, so the
     * result must be checked before reading enable.
     */
    @SerializedName("is_show_boost_notification")
    public Map<String, ShowVideoConfigItem> isShowBoostNotification;

    @SerializedName("show_video_before_game_config")
    public Map<String, ShowVideoConfigItem> showVideoConfigItemMap;


    @SerializedName("fyber_filter")
    public boolean fyberFilter;

    @SerializedName("fyber_filter_rate")
    public int fyberFilterRate;


    @SerializedName("judge_california_ip_config")
    public CaliforniaIpConfig californiaIpConfig;

    /**
     * The JSON key is Download_Reward_r1, while the Java field is Download_Reward.
     */
    @SerializedName("Download_Reward_r1")
    public DownloadRewardConfig Download_Reward;


}
