/*
 * Settings for a sharing bonus: an enable flag, a reward amount, separate texts for the bonus and
 * no-bonus cases, share and follow URLs, and a list of network names as Strings.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareOnSnsBonus {

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("reward")
    public int reward;

    @SerializedName("sns_text")
    public SnsText snsText;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("facebook_follow_url")
    public String facebookFollowUrl;

    @SerializedName("instagram_follow_url")
    public String instagramFollowUrl;

    @SerializedName("sns_list")
    public List<String> snsList;

    /**
     * Holds the two texts; noBonusText is bound to the key non_bonus_text.
     */
    public class SnsText {

        @SerializedName("bonus_text")
        public String bonusText;

        @SerializedName("non_bonus_text")
        public String noBonusText;

    }
}
