/*
 * Started service that keeps a self-rescheduling alarm chain running and schedules a daily local
 * notification. Each start goes through handleIntent, which reads the command_start_report extra.
 * The start_report value re-arms an alarm whose PendingIntent starts this same service with that
 * value again. command_start_notification stores a notification model as JSON and schedules it to
 * repeat daily, and the show and clear commands pass the intent to NotificationUtil. The static
 * mContext is set in onCreate and must be set before startAlarm or IsServiceProcess run.
 */
package com.brimevia.gameservice.service.tbc;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationService extends Service {

    private final int DAILY_NOTIFICATION = 666;
    private final int BOOST_END_NOTIFICATION = 777;
    /**
     * Static and assigned only in onCreate, so it stays null in a process where this service has
     * not been created.
     */
    public static Context mContext;
    private BroadcastReceiver mBatteryChangedReceiver;
    private BroadcastReceiver mScreenObserver;
    /**
     * Six hours in milliseconds: 1000 * 60 * 60 * 6 = 21,600,000.
     */
    private static final long DURATION = 1000 * 60 * 60 * 6;
    /**
     * Zero until the first startAlarm call in this process, which selects the short first delay; a
     * restarted process starts again with the 10-second delay.
     */
    private static long ALARM_SERVICE_START_TIME = 0;
    public static final long DELAY_DURATION = 1000 * 10;
    /**
     * This value and the two below are compared against the extra stored under
     * COMMAND_START_REPORT_KEY; none of them is used as a key.
     */
    public static final String COMMAND_START_NOTIFICATION = "command_start_notification";
    public static final String COMMAND_SHOW_NOTIFICATION = "show_notification";
    public static final String COMMAND_CLEAR_NOTIFICATION = "clear_notification";
    public static final String COMMAND_START_REPORT_KEY = "command_start_report";
    public static final String COMMAND_START_REPORT_VALUE = "start_report";
    private final int PID = android.os.Process.myPid();
    private final int NotificationCode = 439;
    private static final long REPORT_TIME_INTERVAL = TimeUnit.HOURS.toMillis(6);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it is driven only by start intents.
        return null;
    }

    @Override
    public void onCreate() {
        mContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // The default Service return value lets the system restart the service after it is killed
        // and deliver a null intent, which handleIntent ignores.
        return super.onStartCommand(intent, flags, startId);
    }

    private void registerBatteryChangedReceiver() {
        mBatteryChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(mBatteryChangedReceiver, batteryFilter);

    }

    private void registerScreenObserverReceiver() {
        mScreenObserver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        registerReceiver(mScreenObserver, intentFilter);
    }

    private void startAlarm() {
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent startIntent = new Intent(mContext.getApplicationContext(), NotificationService.class);
        startIntent.putExtra(COMMAND_START_REPORT_KEY, COMMAND_START_REPORT_VALUE);
        // A fixed request code of 1001 with FLAG_UPDATE_CURRENT yields the same PendingIntent on
        // each call, so the cancel below removes the alarm set by the previous call.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1001, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //取消现有的闹钟
        manager.cancel(pendingIntent);
        // The delay counts from now, not from the last firing: a start at t fires at t+10 s, and
        // that firing re-arms the alarm for t+10 s+6 h.
        long delay = ALARM_SERVICE_START_TIME == 0 ? DELAY_DURATION : DURATION;
        ALARM_SERVICE_START_TIME = System.currentTimeMillis();
        try {
            // From API 23 and from API 19, the exact alarm fires once and is re-armed when it
            // starts the service; below API 19 a repeating alarm with a 6-hour interval is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + delay, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                manager.setExact(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + delay, pendingIntent);
            } else {
                manager.setRepeating(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + delay, DURATION, pendingIntent);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Needs mContext, so onCreate must have run in this process; true for a name such as
     * "pkg:remote".
     */
    public static boolean IsServiceProcess() {
        return getProcessName(mContext).contains("remote");
    }

    /**
     * Resolves the current process name from three sources in order: /proc/self/cmdline, the
     * ActivityManager entry with a matching pid, and the application's default process name.
     */
    public static String getProcessName(Context cxt) {
        //优先读取 /proc/self/cmdline
        File cmdlineFile = new File("/proc/self/cmdline");
        if (cmdlineFile.exists() && !cmdlineFile.isDirectory()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(cmdlineFile)));
                // cmdline is NUL-separated with no newline, so readLine returns the whole content;
                // String.trim removes leading and trailing NUL bytes because they are below
                // U+0020.
                String processName = reader.readLine();
                if (!TextUtils.isEmpty(processName)) {
                    return processName.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                        if (processInfo.pid == android.os.Process.myPid()) {
                            return processInfo.processName.trim();
                        }
                    }
                }
            }
        }
        // The application's default process name, which lacks the ":remote" suffix a secondary
        // process would have.
        return cxt.getApplicationInfo().processName;
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // All commands share this one extra key; a missing extra gives null, which matches no
            // branch.
            String commandKey = intent.getStringExtra(COMMAND_START_REPORT_KEY);
            if (TextUtils.equals(commandKey, COMMAND_START_REPORT_VALUE)) {
                startAlarm();
            } else if (TextUtils.equals(commandKey, COMMAND_START_NOTIFICATION)) {
                NotificationUtil.NotificationModel notificationModel = new NotificationUtil.NotificationModel();
                notificationModel.setNotificationTitle(intent.getStringExtra("notify_title"));
                notificationModel.setNotificationContent(intent.getStringExtra("notify_content"));
                // Missing extras fall back to DAILY_NOTIFICATION as the id and Long.MAX_VALUE as
                // the time.
                notificationModel.setNotificationID(intent.getIntExtra("notify_id", DAILY_NOTIFICATION));
                notificationModel.setNotificationTime(intent.getLongExtra("notify_time", Long.MAX_VALUE));
                //每天提醒
                String modelJson = new Gson().toJson(notificationModel);
                // Stored in the same JSON format that handleNotificationModel parses back.
                SharePreferenceHelper.getInstanse(mContext).setNotificationModel(modelJson);
                NotificationUtil notificationUtil = new NotificationUtil();
                // The repeat interval is TimeUnit.DAYS.toSeconds(1), which is 86,400 seconds, and
                // the id passed is NotificationUtil's daily constant, not the notify_id read
                // above.
                notificationUtil.scheduleNotification(NotificationUtil.NOTIFICATION_ID_SHOW_EVERY_DAY,
                        notificationModel.notificationTitle,
                        notificationModel.notificationContent,
                        "", notificationModel.notificationTime, TimeUnit.DAYS.toSeconds(1));
            } else if (TextUtils.equals(commandKey, COMMAND_SHOW_NOTIFICATION) || TextUtils.equals(commandKey, COMMAND_CLEAR_NOTIFICATION)) {
                NotificationUtil notificationUtil = new NotificationUtil();
                notificationUtil.handleIntent(intent);
            }

        }
    }

    /**
     * Skips empty input and a null parse result before comparing the current time with
     * notificationTime.
     */
    private void handleNotificationModel(String notificationModelCachedJson) {
        if (!TextUtils.isEmpty(notificationModelCachedJson)) {

            //每天提醒
            NotificationUtil.NotificationModel notificationModel = new Gson().fromJson(notificationModelCachedJson, NotificationUtil.NotificationModel.class);
            if (notificationModel != null) {
                long now = System.currentTimeMillis();
                if (now > notificationModel.notificationTime) {

                }


            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
