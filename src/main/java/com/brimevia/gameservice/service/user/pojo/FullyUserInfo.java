/*
 * Holds a full user profile that Gson reads from or writes to JSON, with each public field bound
 * to a snake_case key through @SerializedName so the Java name need not match the key. The values
 * cover identity, contact details, coin and friend counts, and level progress. toString prints all
 * nineteen fields as one string.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class FullyUserInfo {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("name")
    public String name;

    /**
     * Int fields such as coins stay 0 when their key is missing, so an absent value reads the same
     * as a real 0.
     */
    @SerializedName("coins")
    public int coins;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("email")
    public String email;

    @SerializedName("paypal_email")
    public String paypalEmail;

    @SerializedName("timezone")
    public int timezone;

    @SerializedName("invite_code")
    public String inviteCode;

    @SerializedName("first_signup_user")
    public int firstSignupUser;

    @SerializedName("ut")
    public String ut;

    /**
     * The key coins_from_friends is bound to the field spelled coinsFromFirends. Gson matches on
     * the annotation, so renaming the field does not change the JSON, but toString has its own
     * copy of the label.
     */
    @SerializedName("coins_from_friends")
    public int coinsFromFirends;

    @SerializedName("friends_count")
    public int firendsCount;

    @SerializedName("device_token")
    public String deviceToken;

    @SerializedName("message_name")
    public String messageName;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("country_by_phone")
    public String countryByPhone;

    /**
     * level, levelUpNeedExp and currentLevelExp use the same keys as LevelUser, so the same JSON
     * values can fill either class.
     */
    @SerializedName("level")
    public int level;

    @SerializedName("level_up_need_exp")
    public int levelUpNeedExp;

    @SerializedName("current_level_exp")
    public int currentLevelExp;


    /**
     * String fields are wrapped in single quotes and ints are not, so a null String prints as
     * 'null' while an unset int prints as 0.
     */
    @Override
    public String toString() {
        return "FullyUserInfo{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", coins=" + coins +
                ", countryCode='" + countryCode + '\'' +
                ", email='" + email + '\'' +
                ", paypalEmail='" + paypalEmail + '\'' +
                ", timezone=" + timezone +
                ", inviteCode='" + inviteCode + '\'' +
                ", firstSignupUser=" + firstSignupUser +
                ", ut='" + ut + '\'' +
                ", coinsFromFirends=" + coinsFromFirends +
                ", firendsCount=" + firendsCount +
                ", deviceToken='" + deviceToken + '\'' +
                ", messageName='" + messageName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", countryByPhone='" + countryByPhone + '\'' +
                ", level=" + level +
                ", levelUpNeedExp=" + levelUpNeedExp +
                ", currentLevelExp=" + currentLevelExp +
                '}';
    }
}
