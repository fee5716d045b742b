/*
 * Gson-mapped lookup response with location fields. Each public field is filled from the JSON key
 * in its @SerializedName. A missing key leaves a String null and lat or lon at 0.0.
 */
package com.brimevia.gameservice.service.user.response;

import com.google.gson.annotations.SerializedName;

public class IpApiResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("country")
    public String country;
    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("region")
    public String region;
    @SerializedName("regionName")
    public String regionName;
    @SerializedName("city")
    public String city;
    @SerializedName("zip")
    public String zip;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;
    @SerializedName("timezone")
    public String timezone;
    @SerializedName("isp")
    public String isp;
    @SerializedName("query")
    public String query;
}
