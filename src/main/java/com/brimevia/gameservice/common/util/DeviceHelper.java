/*
 * Gathers device, locale and network facts as strings and booleans through static methods, many of
 * which catch exceptions and fall back to a default. init stores a Context once. The Wi-Fi,
 * carrier, SIM serial, operator code and Android ID methods read that Context, so init must run
 * before them. The telephony-based methods return an empty string whenever Wi-Fi is connected. The
 * network configuration label combines a VPN check over interface names with a proxy check over
 * JVM system properties.
 */
package com.brimevia.gameservice.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

@SuppressWarnings("deprecation")
public class DeviceHelper {

    /**
     * Set once by init; read by isWifiConnected, the telephony methods and currentAndroidID.
     */
    private static Context sAppContext;

    private static boolean sEmulatorChecked = false;
    private static boolean sIsEmulator = false;

    /**
     * Guards init so that only the first Context passed in is kept.
     */
    private static boolean sIsInit = false;

    /**
     * Referrer values that isMoneyUser accepts; the match is exact and case-sensitive.
     */
    private static Set<String> categorySet = new HashSet<String>();
    static {
        categorySet.add("Facebook Ads");
        categorySet.add("social_share");
        categorySet.add("SocialShare");
        categorySet.add("Non-organic");
        categorySet.add("SelfTraffic");
    }


    /**
     * Only the first call takes effect, even if it passes null, which would keep the Context null
     * for good.
     */
    public static void init(Context context){
        if(!sIsInit){
            sAppContext = context;
            sIsInit = true;
        }
    }

    /**
     * Uses the per-type NetworkInfo lookup and gives false when there is no Wi-Fi info. It throws
     * if sAppContext is null, and the callers in this class catch that.
     */
    private static boolean isWifiConnected() {
        NetworkInfo wifiNetwork = ((ConnectivityManager) sAppContext
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetwork != null && wifiNetwork.isConnected();
    }

    public static int currentIntTimeZone()
    {
        // getOffset gives milliseconds, and integer division by 3600000 truncates toward zero. For
        // example, +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    public static String currentCountry()
    {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // Falls back to "US" when the default locale has no region, such as a language-only
        // locale.
        if (country == null || country.isEmpty())
        {
            country = "US";
        }
        return country;
    }


    public static String currentDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (manufacturer == null) {
            manufacturer = "";
        }

        if (model == null) {
            model = "";
        }

        // Avoids repeating the maker: manufacturer "Acme" with model "Acme X1" gives "Acme X1",
        // while model "X1" gives "Acme X1" too. The check is case-sensitive, and an empty
        // manufacturer matches every model.
        if (model.startsWith(manufacturer))
            return model;

        return manufacturer + " " + model;
    }

    public static String currentCarrierName() {
        String carrierName = "";
        try {

            // Returns "" while on Wi-Fi even if a SIM is present; any exception also leaves the ""
            // default.
            if (isWifiConnected()) {
                return carrierName;
            }
            TelephonyManager telephonyManager = (TelephonyManager) sAppContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = telephonyManager.getNetworkOperatorName();
            if (carrierName == null) {
                carrierName = "";
            }
        } catch (Exception e) {
        }
        return carrierName;
    }

    public static boolean checkForVPNConnectivity() {

        HashMap<String, String> stateHashMap = new HashMap<String, String>();
        boolean isVPN = false;
        try {

            String TYPE_PPP = "ppp";
            String TYPE_TUN = "tun0";
            String TYPE_TAP = "tap";

            // Names are matched by substring for "ppp" and "tap" but exactly for "tun0", so "tun1"
            // does not count. The loop stops at the first match.
            for (Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces(); interfaces.hasMoreElements();) {
                String name = interfaces.nextElement().getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(TYPE_PPP) || name.equals(TYPE_TUN)
                        || name.contains(TYPE_TAP)) {
                    stateHashMap.put("isVPN", "YES");
                    isVPN = true;
                    break;
                }
            }
        } catch (SocketException socketexception) {
            // If the interfaces cannot be listed, the method reports no VPN.
            Log.e("checkForVPNConnectivity", "getNetworkInterfaces failed.");
            stateHashMap.put("isVPN", "ERROR");
            return false;
        }

        if (!isVPN) {
            stateHashMap.put("isVPN", "NO");
        }

        return isVPN;
    }

    private static boolean checkOverProxyServer() {

        HashMap<String, String> stateHashMap = new HashMap<String, String>();

        boolean isProxy = false;

        // Only these four JVM properties are checked; any one of them being present counts, even
        // if its value is empty.
        Properties properties = System.getProperties();

        String httpProxyHost = properties.getProperty("http.proxyHost");

        String httpsProxyHost = properties.getProperty("https.proxyHost");

        String ftpProxyHost = properties.getProperty("ftp.proxyHost");

        String socksProxyHost = properties.getProperty("socksProxyHost");

        if (httpProxyHost != null || httpsProxyHost != null
                || ftpProxyHost != null || socksProxyHost != null) {
            stateHashMap.put("isProxy", "YES");
            isProxy = true;
        } else {
            stateHashMap.put("isProxy", "NO");
        }

        return isProxy;
    }

    public static String currentNetworkConfig() {
        String networkConfig = "";

        boolean isVPN = checkForVPNConnectivity();
        boolean isProxy = checkOverProxyServer();

        // Maps the two checks to one of four labels: both true gives "VPN&Proxy" and neither gives
        // "Without_NetHelper".
        if (isVPN && isProxy) {
            networkConfig = "VPN&Proxy";
        } else if (isVPN) {
            networkConfig = "VPN";
        } else if (isProxy) {
            networkConfig = "Proxy";
        } else {
            networkConfig = "Without_NetHelper";
        }

        return networkConfig;
    }

    public static String systemType() {
        // Reads the JVM os.version property, which is separate from the Android release string
        // that systemVersion returns.
        String str = System.getProperty("os.version");
        if (str == null) {
            str = "";
        }

        return str;
    }

    public static String systemVersion() {
        String str = Build.VERSION.RELEASE;
        if (str == null) {
            str = "";
        }

        return str;
    }

    /**
     * Runs three checks in order and returns true at the first hit: build tags containing
     * "test-keys", then any listed su file existing, then which su printing any line.
     */
    public static boolean isRooted() {
        boolean ret = false;
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys"))
            return true;

        String[] super_user_files = { "/system/app/Superuser.apk",
                "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su" };

        for (String file : super_user_files) {
            if (new File(file).exists())
                return true;
        }
        // 再次判断check
        Process process = null;
        try {
            // A failure to launch or read, including a missing which binary, gives false. The
            // process is destroyed in finally either way.
            process = Runtime.getRuntime().exec(
                    new String[] { "/system/xbin/which", "su" });
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            // One output line is enough, because which prints a path only when it finds the
            // command.
            if (in.readLine() != null)
                ret = true;
            else
                ret = false;
        } catch (Throwable t) {
            ret = false;
        } finally {
            if (process != null)
                process.destroy();
        }
        return ret;
    }

    public static String currentTelephonyDeviceId() {
        return "";
    }

    @SuppressLint("NewApi")
    public static String currentSerialNumber() {

        String str = "";
        // Follows the same Wi-Fi and exception rules as currentCarrierName; a null serial keeps
        // the empty default.
        try {
            if (isWifiConnected()) {
                return str;
            }

            TelephonyManager telephonyManager = (TelephonyManager) sAppContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String simSerialNumber = telephonyManager.getSimSerialNumber();
            if (simSerialNumber != null) {
                str = simSerialNumber;
            }
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * Not wrapped in try, so it throws if init has not set a Context; Settings.Secure.getString
     * can return null.
     */
    public static String currentAndroidID() {
        return Settings.Secure.getString(sAppContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String currentProduct() {
        String product = "";

        try {
            product = Build.PRODUCT;
            if (product == null) {
                product = "";
            }
        } catch (Exception e) {
        }

        return product;
    }

    public static String isEmulator() {

        return "unkown";
    }

    /**
     * Uses the context passed in rather than sAppContext, so it works before init. It gives false
     * for a null context or no active network, and reports availability rather than a finished
     * connection.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Needs an exact, case-sensitive match; a null referrer never matches because equals(null) is
     * false.
     */
    public static boolean isMoneyUser(String googleReferrer){
        for(String category : categorySet){
            if(category.equals(googleReferrer)){
                return true;
            }
        }
        return false;
    }

    public static String currentTimeZone(){
        String timezone = TimeZone.getDefault().getID();
        if(timezone == null){
            timezone = "America/Los_Angeles";
        }
        return timezone;
    }

    public static String currentNetworkMCCInfo() {
        String mcc_mnc = "";

        try {
            if (isWifiConnected()) {
                return mcc_mnc;
            }

            TelephonyManager telephonyManager = (TelephonyManager) sAppContext
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // The operator string is the MCC followed by the MNC, e.g. "310260" is MCC 310 and MNC
            // 260; it is empty on Wi-Fi or on error.
            String networkOperator = telephonyManager.getNetworkOperator();

            if (networkOperator != null) {
                mcc_mnc = networkOperator;
            }
        } catch (Exception e) {
        }
        return mcc_mnc;
    }

    public static String currentVenderId() {
        return "";
    }

    public static String currentCpuInfo() {
        String cpuinfo = "";

        try {
            // Build.CPU_ABI reports only the primary ABI.
            cpuinfo = Build.CPU_ABI;
            if (cpuinfo == null) {
                cpuinfo = "";
            }
        } catch (Exception e) {
        }

        return cpuinfo;
    }

}
