/*
 * Interstitial ad settings: an enable flag and a list of RCAd entries that can be searched by
 * name.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RCInterstitialAdConfig {

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("interstitial_ads")
    public List<RCAd> rcAdList;

    /**
     * Starts with an empty list so lookups on an instance built here find nothing rather than meet
     * a null. Instances created without this constructor may still hold null, which the lookup
     * checks for.
     */
    public RCInterstitialAdConfig(boolean enable) {
        this.enable = enable;
        this.rcAdList = new ArrayList<RCAd>();
    }

    /**
     * Scans the list in order and returns the first entry whose name equals the argument. It
     * returns null when nothing matches or the list is null or empty. name must be non-null
     * whenever the list has entries, since equals is called on it.
     */
    public RCAd getInterstitialAdByName(String name) {
        if (rcAdList != null && rcAdList.size() > 0) {
            for (RCAd rcAd : rcAdList)
                if (name.equals(rcAd.name))
                    return rcAd;
        }
        return null;
    }

}
