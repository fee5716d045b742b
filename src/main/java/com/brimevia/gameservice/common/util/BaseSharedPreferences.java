/*
 * Reads and writes typed values in the one private preferences file named by COMMON, reaching it
 * through the Context held by MobileSDKInitalCache. Getters check for that Context first and
 * return a default ("", false or 0) when it is missing. Setters use it directly, so they need
 * setCtx to have been called. Writes go through apply(), which updates the in-memory copy at once
 * and saves to disk in the background.
 */
package com.brimevia.gameservice.common.util;

import android.content.Context;

import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;

public final class BaseSharedPreferences {

    private BaseSharedPreferences() {
    }

    /**
     * Name of the preferences file that every method here opens; changing it leaves values stored
     * under the old name unreachable.
     */
    public static final String COMMON       = "common";
    /**
     * Key names that callers pass to the getters and setters; renaming one hides any value saved
     * under the old name.
     */
    public static final String IS_OPEN_NOTIFICATION = "IS_OPEN_NOTIFICATION";
    public static final String IS_OPEN_TAP_BOOST     = "IS_OPEN_TAP_BOOST";
    public static final String IS_SLIDE_TO_HOME_BOTTOM = "IS_SLIDE_TO_HOME_BOTTOM";
    public static final String LAST_SCAN_JUNK = "LAST_SCAN_JUNK";

    public static final String LAST_DAILY_REWARD = "LAST_DAILY_REWARD";

    /**
     * Returns "" both when no Context is set and when the key was never stored, so callers cannot
     * tell these cases apart.
     */
    public static String getString(String key) {
        if (MobileSDKInitalCache.getInstance().getCtx() == null)
            return "";
        return MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setBoolean(String key, boolean b) {
        // No null check here: if no Context has been set, getCtx() returns null and this throws a
        // NullPointerException. The same holds for every setter below.
        MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).edit().putBoolean(key, b).apply();
    }

    public static boolean getBoolean(String key)
    {
        if (MobileSDKInitalCache.getInstance().getCtx() != null)
            return MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).getBoolean(key, false);
        return false;
    }

    public static void setString(String key, String str)
    {
        MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).edit().putString(key,str).apply();
    }

    public static void setLong(String key, long l)
    {
        MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).edit().putLong(key,l).apply();
    }

    /**
     * A missing Context and a missing key both give 0, so a stored 0 reads the same as no value.
     */
    public static long getLong(String key)
    {
        if (MobileSDKInitalCache.getInstance().getCtx() != null)
            return MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).getLong(key, 0L);
        return 0;
    }

    public static void setInt(String key, int i)
    {
        MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).edit().putInt(key,i).apply();
    }

    public static int getInt(String key)
    {
        if (MobileSDKInitalCache.getInstance().getCtx() != null)
            return MobileSDKInitalCache.getInstance().getCtx().getSharedPreferences(COMMON, Context.MODE_PRIVATE).getInt(key, 0);

        return 0;
    }

}
