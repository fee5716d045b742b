/*
 * User profile and balances that the server returns under user in login, check-in and purchase
 * responses.
 */
package com.brimevia.gameservice.service.tbc.pojo;

import com.google.gson.annotations.SerializedName;

public class TbcUserInfo {

    @SerializedName("user_id")
    public String userId;
    /**
     * Diamond and coins are separate int balances, each 0 when its key is missing.
     */
    @SerializedName("diamond")
    public int diamond;
    @SerializedName("email")
    public String email;
    @SerializedName("name")
    public String name;
    /**
     * The user_name key lands in gameName, which is separate from name.
     */
    @SerializedName("user_name")
    public String gameName;
    @SerializedName("paypal_email")
    public String paypalEmail;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("sns_profile")
    public String snsProfile;
    @SerializedName("timezone")
    public int timezone;
    @SerializedName("continuous_check_in_days")
    public int continuousCheckInDays;
    /**
     * The check-in date is kept as text, with the day count beside it.
     */
    @SerializedName("check_in_update_date")
    public String checkInUpdateDate;
    @SerializedName("ut")
    public String ut;


    @SerializedName("coins")
    public int coins;

}
