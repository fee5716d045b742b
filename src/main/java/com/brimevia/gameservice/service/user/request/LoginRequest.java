/*
 * Builds a login payload: the constructor fills device, login and user sub-objects from
 * DeviceHelper and the advertising ID, and Gson serialises them under snake_case keys.
 */
package com.brimevia.gameservice.service.user.request;

import com.google.gson.annotations.SerializedName;
import com.brimevia.gameservice.common.util.DeviceHelper;
import com.brimevia.gameservice.common.util.GooglePlayServiceHelper;
import com.brimevia.gameservice.network.BaseRequest;
import com.brimevia.gameservice.service.user.pojo.DeviceInfo;
import com.brimevia.gameservice.service.user.pojo.LoginInfo;
import com.brimevia.gameservice.service.user.pojo.User;

public class LoginRequest extends BaseRequest{

    @SerializedName("login_info")
    public LoginInfo loginInfo = new LoginInfo();

    @SerializedName("user")
    public User user = new User();

    @SerializedName("device_info")
    public DeviceInfo deviceInfo = new DeviceInfo();

    @SerializedName("game_id_list")
    public String gameIdList = "Scratch,FreeChest,LuckyDraw,ClassicLuckySpin,QuickHit,Slots";

    /**
     * The sub-objects are created by field initialisers before this body runs, so assigning into
     * them here cannot hit null.
     */
    public LoginRequest(String action) {
        super(action);

        deviceInfo.advertiseId = null;

        deviceInfo.deviceId = DeviceHelper.currentAndroidID();
        // A rooted device is reported as the string YES and any other device as NO, so a rooted
        // phone yields needWuPower = "YES".
        deviceInfo.needWuPower = DeviceHelper.isRooted() ? "YES" : "NO";
        // Type and version are joined with one space, so type Android and version 13 give "Android
        // 13".
        deviceInfo.osTypeVersion = DeviceHelper.systemType() + " " + DeviceHelper.systemVersion();
        deviceInfo.deviceModel = DeviceHelper.currentDeviceModel();
        deviceInfo.advertiseId = GooglePlayServiceHelper.getInstance().currentAdvertiseId();

        loginInfo.carrier = DeviceHelper.currentCarrierName();
        loginInfo.deviceId = DeviceHelper.currentAndroidID();
        loginInfo.networkConfig = DeviceHelper.currentNetworkConfig();

        user.countryCode = DeviceHelper.currentCountry();
        // The name is the Android ID followed by a fixed suffix, so ID abc gives
        // abc_com.brimevia.gameservice.
        user.name = DeviceHelper.currentAndroidID() + "_com.brimevia.gameservice";
        user.timezone = DeviceHelper.currentIntTimeZone();
    }
}
