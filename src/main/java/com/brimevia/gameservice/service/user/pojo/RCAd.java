/*
 * One ad entry read by Gson, holding identifiers, an order number, enable and reload flags, and an
 * array of placement ids. The name field is what RCInterstitialAdConfig and RCNativeAdConfig
 * compare in their lookups.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class RCAd {

    @SerializedName("name")
    public String name;

    @SerializedName("placement_id")
    public String placementId;

    @SerializedName("app_id")
    public String appId;

    @SerializedName("app_key")
    public String appKey;

    @SerializedName("order")
    public int order;

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("need_reload")
    public boolean needReload;

    /**
     * Held alongside the single placementId; the array stays null when its key is absent.
     */
    @SerializedName("placement_ids")
    public String[] placementIds;

}
