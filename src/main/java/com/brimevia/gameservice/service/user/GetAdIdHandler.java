/*
 * Supplies the advertising id that signUp copies into the login request's device info.
 */
package com.brimevia.gameservice.service.user;

public interface GetAdIdHandler {
    /**
     * 获取广告Id
     */
    String getAdvertiseId();
}
