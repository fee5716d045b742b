/*
 * AdPlatformConfig with a platformValue of "fb".
 */
package com.brimevia.gameservice.service.user.pojo;

public class FacebookAdConfig extends AdPlatformConfig {
    /**
     * Gson builds this class through its implicit no-arg constructor, so this initializer runs and
     * "fb" stays unless the JSON has a platformValue key.
     */
    public String platformValue = "fb";
}
