/*
 * Native ad display settings: flags for which parts to show, a flag and text for overriding the
 * call to action, and a list of RCAd entries looked up by name.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RCNativeAdConfig {

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("show_desc")
    public boolean showDesc;

    @SerializedName("show_title")
    public boolean showTitle;

    @SerializedName("show_icon")
    public boolean showIcon;

    @SerializedName("show_badge")
    public boolean showBadge;

    @SerializedName("override_cta")
    public boolean overrideCta;

    @SerializedName("call_to_action")
    public String callToAction;

    @SerializedName("native_ads")
    public List<RCAd> rcAdList;

    /**
     * Returns the first entry whose name equals the argument, so with duplicate names the earlier
     * one wins. A null name or a null list yields null. Entries with a null name never match,
     * because equals is called on the argument.
     */
    public RCAd getByNativeAdName(String name) {
        if (name != null && rcAdList != null) {
            for (RCAd rcAd : rcAdList)
                if (name.equals(rcAd.name))
                    return rcAd;
        }
        return null;
    }

    /**
     * Five constants. If their name() strings are passed to getByNativeAdName, a match needs the
     * JSON name in exactly this upper case, since equals is case-sensitive.
     */
    public enum NativeAdsName {
        APPNEXT,
        FACEBOOK,
        MOBVISTA,
        ALTAMOB,
        YEAHMOBI,
    }
}
