/*
 * Writes debug and error messages to the Android log under the single tag AdsLibrary.
 */
package com.brimevia.gameservice.adslibrary.util;

import android.util.Log;

/**
 * 广告库日志
 */
public class LoggerUtils {

    private static final String TAG = "AdsLibrary";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
