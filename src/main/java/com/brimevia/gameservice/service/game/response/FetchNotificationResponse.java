/*
 * Gson-mapped list of notifications read from the singular key notification, with a toString that
 * prints the whole list.
 */
package com.brimevia.gameservice.service.game.response;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.service.game.pojo.Notification;

import java.util.List;

/**
 * 获取通知返回结果
 *
 */

public class FetchNotificationResponse {
    @SerializedName("notification")
    public List<Notification> notificationList;

    @Override
    public String toString() {
        return "FetchNotificationResponse{" +
                "notificationList=" + notificationList +
                '}';
    }
}
