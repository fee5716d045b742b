/*
 * Gson model grouping the check-in, sign-up, invite and sns share bonus settings, with inner
 * classes for the sign-up and invite parts. Each field stays null when its key is absent from the
 * JSON.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class BonusConfig {
    @SerializedName("check_in_bonus")
    public CheckInConfig checkInConfig;
    @SerializedName("sign_up_bonus")
    public SignUpBonus signUpBonus;
    @SerializedName("invite_bonus")
    public InviteBonus inviteBonus;
    @SerializedName("share_on_sns_bonus")
    public ShareOnSnsBonus shareOnSnsBonus;

    public class SignUpBonus {
        @SerializedName("enable")
        public boolean enable;
        @SerializedName("reward")
        public int reward;
    }

    /**
     * Holds an on/off flag, a friends count, rewards for entering a code and for inviting others,
     * and a bonus type string.
     */
    public class InviteBonus {
        @SerializedName("enable")
        public boolean enable;
        @SerializedName("vip_user_friends_count")
        public int vipUserFriendsCount;
        @SerializedName("input_invite_code_reward")
        public int inputInviteCodeReward;
        @SerializedName("invite_others_reward")
        public int inviteOthersReward;
        @SerializedName("bonus_type")
        public String bonusType;
    }

    public class SupriseKeyBonus {
        @SerializedName("enable")
        public boolean enable;
    }
}
