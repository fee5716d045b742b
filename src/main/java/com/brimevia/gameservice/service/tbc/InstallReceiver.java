/*
 * Handles a broadcast carrying a "referrer" extra: it URL-decodes the extra as UTF-8 and saves its
 * utm_source value to the preferences file named by UnityUtil.INSTALL. Nothing is written when the
 * extra is missing, empty or fails to decode.
 */
package com.brimevia.gameservice.service.tbc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class InstallReceiver extends BroadcastReceiver {
    private static final String REFERRER_PREF = "referrer";
    private final String REFERRER_SOURCE_KEY = "utm_source";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("TAG_Install:", "");
        if (intent != null) {
            String referrer = intent.getStringExtra("referrer");
            if (TextUtils.isEmpty(referrer)) {

            } else {
                try {
                    // Malformed percent escapes throw IllegalArgumentException and return before
                    // any write; "utm_source%3Dads%26x%3D1" decodes to "utm_source=ads&x=1".
                    referrer = URLDecoder.decode(referrer, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
                    ex.printStackTrace();
                    return;
                }
                SharedPreferences shared = context.getApplicationContext().getSharedPreferences(UnityUtil.INSTALL, Context.MODE_MULTI_PROCESS);
                SharedPreferences.Editor editor = shared.edit();
                Log.d("TAG_Install:", "" + referrer);
                String[] splitString = referrer.split("&");
                for (String pair : splitString) {
                    String[] keyValue = pair.split("=");
                    // "utm_source=" splits to one element and is skipped; the first matching pair
                    // wins, and for "utm_source=a=b" only "a" is stored.
                    if (keyValue.length > 1 && keyValue[0].equals(REFERRER_SOURCE_KEY)) {
                        editor.putString(UnityUtil.INSTALL_KEY, keyValue[1]);
                        Log.d("TAG_Install:", REFERRER_SOURCE_KEY + ": " + keyValue[1]);
                        break;
                    }
                }
                // Runs even with no match, in which case no value changes.
                editor.commit();
            }
        }
    }
}
