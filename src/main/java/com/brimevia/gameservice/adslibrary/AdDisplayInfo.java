/*
 * Gson-mapped display settings for one ad: a place name plus two boolean flags, each bound to a
 * snake_case JSON key.
 */
package com.brimevia.gameservice.adslibrary;

import com.google.gson.annotations.SerializedName;

public class AdDisplayInfo {

    @SerializedName("ad_place")
    public String ad_place;

    @SerializedName("dismiss_get_it_now_button")
    public boolean dismiss_get_it_now_button;

    @SerializedName("good_user_style")
    public boolean good_user_style;
}
