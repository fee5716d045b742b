/*
 * A basic user record holding name, email, country code, timezone, category and two social account
 * ids, bound to JSON keys by Gson. Absent Strings stay null and timezone stays 0.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("timezone")
    public int timezone;

    @SerializedName("category")
    public String category;

    @SerializedName("google_plus_id")
    public String googlePlusId;

    @SerializedName("facebook_id")
    public String facebookId;
}
