/*
 * Process-wide wrapper around one private SharedPreferences file. A lazily created singleton
 * exposes typed get and set calls by key, plus named shortcuts for the service report time and for
 * a notification model kept as a JSON string. Every setter goes through applyToEditor.
 */
package com.brimevia.gameservice.service.tbc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SharePreferenceHelper {

    /**
     * volatile makes the double-checked locking in getInstanse correct, so another thread never
     * sees a partly built instance.
     */
    private static volatile SharePreferenceHelper manager = null;
    private SharedPreferences mSharedPreferences;

    private static final String SHARE_FILE = "s_file";

    public static final String MEDIA_SOURCE = "MEDIA_SOURCE";

    private static final String REPORT_SERVICE = "report_service";
    public static final String GAME_IS_ANTI = "game_is_anti";


    private static final String CURRENT_BATTERY_PERCENTAGE = "current_battery_percentage";
    private static final String CURRENT_BATTERY_VOLTAGE = "current_battery_voltage";

    // 上次服务器上报时间
    private static final String NTI_EAT_LAST_SRV_REPORT_TIME = "nti_eat_srv_report_time";

    private static final String NTI_EAT_PERMANENT_SERVICE_START_TIME = "nti_eat_permanent_service_start_time";
    private static final String NTI_EAT_DEVICE_CHARGE_TIMES = "nti_eat_charge_times";
    private static final String NTI_EAT_DEBUG_MODE_SERIAL = "nti_eat_debug_mode_serial";
    private static final String NTI_EAT_BATTERY_VOLTAGE_SERIAL = "nti_eat_voltage_serial";
    private static final String NTI_EAT_BATTERY_PERCENT_SERIAL = "nti_eat_percent_serial";
    private static final String NTI_EAT_DEVICE_REBOOT_TIME = "nti_eat_reboot_time";
    private static final String NTI_EAT_DEVICE_REBOOT_TIMES = "nti_eat_device_reboot_times";


    private static final String GPU_GL_VERSION = "r_g_versi";
    private static final String GPU_GL_VENDOR = "r_g_vendo";
    private static final String GPU_GL_RENDERER = "r_g_RENDERER";

    private static final String KEY_NOTIFICATION_MODEL = "k_notifi_model";

    public static final String GAMEBOX_USER_DID = "gamebox_user_did";

    /**
     * Only the first caller's context is used, and later contexts are ignored. The application
     * context is taken from it, so passing an Activity does not keep that Activity alive.
     */
    public static SharePreferenceHelper getInstanse(Context context) {
        if (manager == null) {
            synchronized (SharePreferenceHelper.class) {
                if (manager == null) {
                    manager = new SharePreferenceHelper(context);
                }
            }
        }
        return manager;
    }

    private SharePreferenceHelper(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getApplicationContext().getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        }
    }

    /**
     * Stored under REPORT_SERVICE; returns 0 when nothing has been written.
     */
    public long getSrvReportTime() {
        return getLongValue(REPORT_SERVICE, 0);
    }

    public void setSrvReportTime(long value) {
        setLongValue(REPORT_SERVICE, value);
    }

    /**
     * Each getter returns the default when the key is absent. Reading a key that was stored as
     * another type throws ClassCastException.
     */
    public long getLongValue(String key, long defvalue) {
        return mSharedPreferences.getLong(key, defvalue);
    }

    public int getIntValue(String key, int defvalue) {
        return mSharedPreferences.getInt(key, defvalue);
    }

    public String getStringValue(String key, String defvalue) {
        return mSharedPreferences.getString(key, defvalue);
    }

    public boolean getBooleanValue(String key, boolean defvalue) {
        return mSharedPreferences.getBoolean(key, defvalue);
    }

    /**
     * Each setter opens its own editor, so values are written one call at a time rather than
     * batched.
     */
    public void setLongValue(String key, long value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        applyToEditor(editor);
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        applyToEditor(editor);
    }

    public void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        applyToEditor(editor);
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        applyToEditor(editor);
    }


    /**
     * apply updates memory at once and writes to disk in the background, while commit writes
     * synchronously. The GINGERBREAD check uses apply wherever it exists.
     */
    private void applyToEditor(SharedPreferences.Editor editor) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
            editor.apply();
        }else{
            editor.commit();
        }
    }

    /**
     * The JSON comes from the caller and is stored as-is, without parsing.
     */
    public void setNotificationModel(String json) {
        setStringValue(KEY_NOTIFICATION_MODEL, json);
    }

    /**
     * Returns an empty string when no model has been saved.
     */
    public String getNotificationModel(){
        return getStringValue(KEY_NOTIFICATION_MODEL, "");
    }
}
