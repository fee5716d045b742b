/*
 * Editable user profile fields bound to JSON keys by Gson. Each constructor fills a different
 * subset of the fields, and every field it does not set stays null, or 0 for timezone.
 */
package com.brimevia.gameservice.service.user.pojo;

import com.google.gson.annotations.SerializedName;

public class SimpleUserInfo {

    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("timezone")
    public int timezone;
    @SerializedName("paypal_email")
    public String paypalEmail;
    @SerializedName("category")
    public String category;
    @SerializedName("device_token")
    public String deviceToken;
    @SerializedName("message_name")
    public String messageName;
    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("country_by_phone")
    public String countryByPhone;

    public SimpleUserInfo() {

    }

    /**
     * Sets the two emails, the phone number and countryByPhone. countryCode, name, category,
     * deviceToken, messageName and timezone keep their defaults.
     */
    public SimpleUserInfo(String email, String paypalEmail, String phoneNumber, String countryByPhone) {
        this.email = email;
        this.paypalEmail = paypalEmail;
        this.phoneNumber = phoneNumber;
        this.countryByPhone = countryByPhone;
    }

    /**
     * Sets the two emails and category; the phone fields stay null.
     */
    public SimpleUserInfo(String email, String paypalEmail, String category) {
        this.email = email;
        this.paypalEmail = paypalEmail;
        this.category = category;
    }

    /**
     * Sets only the two email fields.
     */
    public SimpleUserInfo(String email, String paypalEmail) {
        this.email = email;
        this.paypalEmail = paypalEmail;

    }


    /**
     * Prints eight of the ten fields; deviceToken and messageName do not appear in this string.
     */
    @Override
    public String toString() {
        return "SimpleUserInfo{" +
                "countryCode='" + countryCode + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", timezone=" + timezone +
                ", paypalEmail='" + paypalEmail + '\'' +
                ", category='" + category + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", countryByPhone='" + countryByPhone + '\'' +
                '}';
    }
}
