/*
 * Helpers that Unity code calls to open this app's store page and read device facts: country,
 * whole-hour UTC offset, Android ID, model name, OS versions and carrier name. Several read
 * UnityPlayer.currentActivity at call time and therefore need a current activity. The rest read
 * the locale, time zone, build fields or system properties. No state is kept between calls.
 */
package com.prilanor.unity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoBridge {

    /**
     * Opens the store app through the market: scheme when some app can handle it; otherwise falls
     * back to the https details page for the same package.
     */
    public static void goToGooglePlayStore() {
        Activity activity = UnityPlayer.currentActivity;
        final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
        String linkStr = "market://details?id=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkStr));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }else {
            linkStr = "https://play.google.com/store/apps/details?id=" + appPackageName;
            intent.setData(Uri.parse(linkStr));
            activity.startActivity(intent);
        }
    }

	public String CountryCode() {
        // Region of the default locale; a locale with no country, such as plain "en", yields "US".
        String cc = Locale.getDefault().getCountry();
        if (cc == null || cc.isEmpty()) cc = "US";
        return cc;
    }

    public int TimeZone () {
        // Offset at the current instant, so daylight saving is included. The integer division
        // truncates toward zero, so +5:30 (19800000 ms) becomes 5 and -3:30 becomes -3.
        final long offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return (int) (offset / DateUtils.HOUR_IN_MILLIS);
    }

    public String DeviceId () {
        // Reads the Android ID through the application context of the current Unity activity.
        Context context = UnityPlayer.currentActivity.getApplication();
        // properties of the device and app
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String DeviceSavedUserName () {
        Context context = UnityPlayer.currentActivity.getApplication();
        // properties of the device and app
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String DeviceModel () {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (manufacturer == null) manufacturer = "";
        if (model == null) model = "";
        // Avoids repeating the maker, with a case-sensitive prefix check: manufacturer "ABC" with
        // model "ABC 10" gives "ABC 10", and with model "Z5" gives "ABC Z5".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public String OSTypeVersion () {
        // Combines the kernel version from the os.version property with the Android release,
        // separated by a space. A missing part becomes empty but the space stays.
        String osVersion= System.getProperty("os.version");
        if (osVersion == null) osVersion = "";
        String androidVersion = Build.VERSION.RELEASE;
        if (androidVersion == null) androidVersion = "";
        return osVersion + " " + androidVersion;
    }

    public String Carrier () {
        Application app = UnityPlayer.currentActivity.getApplication();
        String carrierName;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isWiFi = wifiNetwork != null && wifiNetwork.isConnected();

            // On Wi-Fi the carrier is reported as empty. Otherwise the mobile network operator
            // name is used, and any exception along the way also yields empty.
            if (isWiFi) {
                carrierName = "";
            }else {
                TelephonyManager manager = (TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE);
                carrierName = manager.getNetworkOperatorName();
                carrierName = carrierName != null ? carrierName : "";
            }
        }catch (Exception e) {
           carrierName = "";
        }
        return carrierName;
    }
}
