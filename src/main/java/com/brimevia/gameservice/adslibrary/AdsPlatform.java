/*
 * Lists the supported ad platforms, each carrying the short string value used in configuration and
 * lookups.
 */
package com.brimevia.gameservice.adslibrary;

public enum AdsPlatform {
    Facebook("fb"),
    MoPub("mopub"),
    Admob("admob"),
    Altamob("altamob");

    public String value;

    AdsPlatform(String platform) {
        this.value = platform;
    }

    public static AdsPlatform createAdsPlatformByValue(String value) {
        // Linear, case-sensitive match on the string value; an unknown or null value returns null.
        for(AdsPlatform adsPlatform : values()) {
            if(adsPlatform.getValue().equals(value)) {
                return adsPlatform;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
