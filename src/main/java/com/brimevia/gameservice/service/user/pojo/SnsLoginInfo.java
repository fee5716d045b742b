/*
 * User data bound by Gson: id, name, coin balance, country code, two emails, timezone, a signup
 * flag, category, invite code and a count of consecutive check-in days.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class SnsLoginInfo {

    @SerializedName("name")
    public String name;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("coins")
    public int coins;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("email")
    public String email;

    @SerializedName("paypal_email")
    public String paypalEmail;

    /**
     * Several Java names differ from their keys: timeZone for timezone, firSignUser for
     * first_signup_user and continueInDays for continuous_check_in_days. Search by key when
     * tracing the JSON.
     */
    @SerializedName("timezone")
    public int timeZone;

    @SerializedName("ut")
    public String ut;

    @SerializedName("first_signup_user")
    public int firSignUser;

    @SerializedName("category")
    public String category;

    @SerializedName("invite_code")
    public String inviteCode;

    @SerializedName("continuous_check_in_days")
    public int continueInDays;


    /**
     * The printed label is SnsLoginResponse rather than the class name, so log text must be
     * searched under that label. coins is printed first, ahead of userId.
     */
    @Override
    public String toString() {
        return "SnsLoginResponse{" +
                "coins=" + coins +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", email='" + email + '\'' +
                ", paypalEmail='" + paypalEmail + '\'' +
                ", timeZone=" + timeZone +
                ", ut='" + ut + '\'' +
                ", firSignUser=" + firSignUser +
                ", category='" + category + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", continueInDays=" + continueInDays +
                '}';
    }
}
