/*
 * Posts, schedules and cancels local notifications for a Unity game. Scheduling sets an
 * AlarmManager alarm whose PendingIntent starts NotificationService with a "show_notification"
 * command. handleIntent reads that command back from the delivered intent and calls
 * showNotification, which builds a notification whose tap opens UnityPlayerActivity with the
 * notify extras. Clearing works the same way, through a "clear_notification" command set by
 * scheduleClearNotification. Instance methods that post, schedule or cancel depend on
 * NotificationService.mContext being set first, while the static helpers take the caller's own
 * context.
 */
package com.brimevia.gameservice.service.tbc;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.brimevia.gameservice.R;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通知的工具类
 * <p>
 * 实现推送消息的 显示、定时开始、通知自动取消
 */

public class NotificationUtil {
    /**
     * 通知返回的额外数据
     */
    public static final String EXTRA_NOTIFICATION_EXTRA_DATA    = "notification_extra_data";
    /**
     * 事件类型
     */
    public static final String EXTRA_NOTIFICATION_ACTION        = "notification_action";
    /**
     * 便于取消掉未展示的通知
     */
    public static final String EXTRA_NOTIFICATION_ID            = "notification_id";
    public static final String EXTRA_NOTIFICATION_ICON          = "notification_icon";
    /**
     * Title and content keys are written by buildNotificationSchedulePendingIntent and read back
     * in handleIntent when the alarm fires.
     */
    public static final String EXTRA_NOTIFICATION_TITLE         = "notification_title";
    public static final String EXTRA_NOTIFICATION_CONTENT       = "notification_content";
    /**
     * Extra keys placed on the intent that opens UnityPlayerActivity when the user taps a
     * notification.
     */
    public static final String BUNDLE_KEY_NOTIFY_ACTION         = "notify_action";
    public static final String BUNDLE_KEY_NOTIFICATION          = "notification";
    public static final String BUNDLE_KEY_NOTIFY_DATA           = "notify_data";


    /**
     * Starts at 5000 and is pre-incremented once during static initialization, so
     * NOTIFICATION_ID_SHOW_EVERY_DAY is 5001 and the base is also left at 5001.
     */
    private static int NOTIFICATION_ID_BASE = 5000;
    public static final int NOTIFICATION_ID_SHOW_EVERY_DAY =  ++NOTIFICATION_ID_BASE;


    public NotificationUtil() {
    }

    /**
     * Dispatches on the "command_start_report" extra that the scheduling methods write. A missing
     * id defaults to -1, and only positive ids are acted on, so id 0 is ignored just like a
     * missing one. An unknown or missing command does nothing.
     */
    public void handleIntent(Intent intent) {
        String action = intent.getStringExtra("command_start_report");
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        Log.d("ymym", "NewNotificationManager handleIntent " + action);
        if (TextUtils.equals(action, "clear_notification")) {
            if (notificationId > 0) {
                clearNotification(notificationId);
            }
        } else if (TextUtils.equals(action, "show_notification")) {
            if (notificationId > 0) {
                Log.d("ymym", "android show notification " + notificationId);
                String title = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
                String content = intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT);
                // The extra-data value travels as bigPictureUrl and ends up as notify_data on the
                // tap intent; nothing here loads it as an image.
                String bigPictureUrl = intent.getStringExtra(EXTRA_NOTIFICATION_EXTRA_DATA);
                showNotification(notificationId, title, content, bigPictureUrl);
            }
        }
    }

    /**
     * Returns null for a negative id, or when both title and content are empty. One of the two is
     * enough, and an empty one is shown as an empty string. Id 0 passes here even though
     * handleIntent filters it out.
     */
    private Notification buildNotification(int notificationId, String title, String content, String bigPictureUrl, Bitmap largeIcon) {
        if (notificationId < 0) {
            return null;
        }
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return null;
        }

        Log.e("ymym", "buildNotification :  notificationId : " + notificationId);
        Context context = getContext();
        Intent activityIntent = new Intent(context, UnityPlayerActivity.class);
        activityIntent.putExtra(BUNDLE_KEY_NOTIFY_ACTION, 0);
        activityIntent.putExtra(BUNDLE_KEY_NOTIFICATION, true);
        activityIntent.putExtra(BUNDLE_KEY_NOTIFY_DATA, bigPictureUrl);

        // The request code is the hash of "notification_<id>_action", so each id gets its own tap
        // PendingIntent. FLAG_CANCEL_CURRENT discards any earlier one for that id so that the new
        // notify_data extra is used.
        String hashData = "notification" + "_" + notificationId + "_" + "action";
        PendingIntent contentIntent = PendingIntent.getActivity(context, hashData.hashCode(), activityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // 调用系统通知
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(TextUtils.isEmpty(title) ? "" : title)
                .setContentText(TextUtils.isEmpty(content) ? "" : content)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        // 设置通知声音
        if (!TextUtils.isEmpty("")) {
            int soundId = context.getResources().getIdentifier("", "raw", context.getPackageName());
            if (soundId > 0) {
                Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
                mBuilder.setSound(soundUri);
            }
        }

        // 设置通知小图标
        mBuilder.setSmallIcon(R.drawable.app_icon);

        // 设置通知大图标
        if (largeIcon != null) {
            mBuilder.setLargeIcon(largeIcon);
        }
        return mBuilder.build();
    }

    /**
     * 显示通知
     * <p>
     * 调用系统的通知
     *
     * @param notificationId
     * @param title
     * @param content
     * @param bigPictureUrl
     */
    @SuppressWarnings("deprecation")
    public void showNotification(int notificationId, String title, String content, String bigPictureUrl) {
        // No large icon is passed on this path, so the builder skips setLargeIcon.
        Notification notification = buildNotification(notificationId, title, content, bigPictureUrl, null);
        if (notification != null) {
            showNotification(notificationId, notification);
        }

    }

    /**
     * 添加定时开始显示通知
     *
     * @param notificationId
     * @param title
     * @param content
     * @param bigPictureUrl
     * @param startTime
     */
    @SuppressWarnings("deprecation")
    public void scheduleNotification(int notificationId, String title, String content, String bigPictureUrl, long startTime, long interval) {
        Log.d("ymym", "android scheduleNotification " + notificationId + " at " + startTime + ", interval = " + interval);
        // Both title and content must be non-empty to schedule, which is stricter than
        // buildNotification's either-one rule; otherwise the call silently does nothing.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            // Uses the service context directly rather than the application context returned by
            // getContext.
            Context context = NotificationService.mContext;
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                // The order matters. The cancel builds the PendingIntent with empty extras under
                // FLAG_UPDATE_CURRENT, and the build on the next line writes the real title,
                // content and data back before the alarm is set.
                cancelNotificationSchedule(notificationId);
                PendingIntent notificationSchedulePendingIntent = buildNotificationSchedulePendingIntent(notificationId, title, content, bigPictureUrl);
                try {
                    // startTime is wall-clock milliseconds. API 23+ fires exactly even while idle,
                    // API 19–22 fires exactly, and older versions repeat every interval
                    // milliseconds. interval is used only on that last branch, so newer devices
                    // fire once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, notificationSchedulePendingIntent);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        am.setExact(AlarmManager.RTC_WAKEUP, startTime, notificationSchedulePendingIntent);
                    } else {
                        am.setRepeating(AlarmManager.RTC_WAKEUP, startTime, interval, notificationSchedulePendingIntent);
                    }

                    Log.d("ymym", "android set notification " + notificationId + " schedule");

                }catch (Exception e){
                    Log.d("ymym", "scheduleNotification exception: "  + e.toString());
                }

                //校验代码检查推送功能是否已打开通知功能
                boolean openNotification = areNotificationsEnabled(context);
                if (openNotification) {
                    Log.d("ymym", "notificaiton OKOK");
                }else {
                    Log.d("ymym", "notificaiton Cancel Cancel");
                }

            }
        }
    }


    /**
     * Throws NullPointerException if NotificationService.mContext has not been assigned yet.
     */
    private Context getContext() {
        return NotificationService.mContext.getApplicationContext();
    }

    /**
     * 依据设置的时间进行一次性清除该id的通知
     *
     * @param notificationId
     */
    public void scheduleClearNotification(int notificationId, String datetime) {
        // datetime must match yyyy-MM-dd/HH:mm:ss and is read in the device's default time zone.
        // An unparseable string returns without setting anything.
        Date time = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd/HH:mm:ss");
            time = sdf.parse(datetime);
        } catch (ParseException e) {
            return;
        }

        Context context = getContext();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            Intent pushIntent = new Intent(context.getApplicationContext(), NotificationService.class);
            pushIntent.putExtra("command_start_report", "clear_notification");
            pushIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
            // The request code hashes "<id>_clear", which differs from the show alarm's
            // "notification_<id>", and this intent has no action. So the clear alarm neither
            // replaces nor cancels the show alarm for the same id.
            PendingIntent sender = PendingIntent.getService(context, (notificationId + "_clear").hashCode(), pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Log.d("ym", "set clear schedule of notification " + notificationId + " at " + time.toString());
            try {
                // Same version split as scheduleNotification, except that old devices get a
                // one-shot set instead of a repeating alarm.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.getTime(), sender);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    am.setExact(AlarmManager.RTC_WAKEUP, time.getTime(), sender);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, time.getTime(), sender);
                }
            }catch (Exception e){
                Log.d("ymym", e.getMessage());
            }
        }
    }

    /**
     * Removes a notification already on screen. A pending show alarm for the id stays in place;
     * cancelNotificationSchedule removes that.
     */
    public void clearNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // notificaionId 为对应通知id，如需要清空所有通知，则notificationManager.cancelAll()
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * AlarmManager matches alarms by the PendingIntent's request code and intent filter fields,
     * not its extras. So a PendingIntent built with empty strings still cancels the alarm that was
     * set with real content for the same id.
     */
    public void cancelNotificationSchedule(int notificationId) {
        Log.d("ym", "cancelNotificationSchedule " + notificationId);
        AlarmManager am = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(buildNotificationSchedulePendingIntent(notificationId, "", "", ""));
        }
    }

    /**
     * The request code is the hash of "notification_<id>", so there is one show alarm per id.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent for that id.
     */
    private PendingIntent buildNotificationSchedulePendingIntent(int notificationId, String title, String content, String imageUrl) {
        Context context = getContext();
        Intent pushIntent = new Intent(context.getApplicationContext(), NotificationService.class);
        pushIntent.setAction("send_notification");
        pushIntent.putExtra("command_start_report", "show_notification");
        pushIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        pushIntent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        pushIntent.putExtra(EXTRA_NOTIFICATION_CONTENT, content);
        pushIntent.putExtra(EXTRA_NOTIFICATION_EXTRA_DATA, imageUrl);

        return PendingIntent.getService(context, ("notification" + "_" + notificationId).hashCode(), pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Every call posts under the fixed id NOTIFICATION_ID_SHOW_EVERY_DAY (5001), so it replaces
     * the previous notification from this method instead of adding one. All calls also share
     * request code 1 with FLAG_CANCEL_CURRENT, so only the latest tap intent and its extras stay
     * valid.
     */
    @SuppressWarnings("deprecation")
    public static void showNotification(Context context, int action, String notifyData, String title, String body, Bitmap largeIcon) {
        Intent activityIntent = new Intent(context.getApplicationContext(), UnityPlayerActivity.class);
        // An action of 0 and an empty notifyData are left off the intent, so the activity sees
        // them as absent rather than as zero or empty.
        if (action != 0) {
            activityIntent.putExtra(NotificationUtil.BUNDLE_KEY_NOTIFY_ACTION, action);
        }
        if (!TextUtils.isEmpty(notifyData)) {
            activityIntent.putExtra(NotificationUtil.BUNDLE_KEY_NOTIFY_DATA, notifyData);
        }
        activityIntent.putExtra(NotificationUtil.BUNDLE_KEY_NOTIFICATION, true);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // 调用系统通知
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(TextUtils.isEmpty(title) ? "" : title)
                .setContentText(TextUtils.isEmpty(body) ? "" : body)
                .setSmallIcon(R.drawable.app_icon)
                .setColor(-13939358);

        // 设置通知大图标
        if (largeIcon != null) {
            mBuilder.setLargeIcon(largeIcon);
        }

        Notification notification = mBuilder.build();
        // Auto-cancel and the tap intent are set on the built Notification object itself rather
        // than through the builder.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = contentIntent;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID_SHOW_EVERY_DAY, notification);
    }

    /**
     * Posting with an id that is already shown replaces that notification in place.
     */
    private void showNotification(int notificationId, Notification notification) {
        if (null == notification)
            return;

        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * 指定通知id来取消该通知
     * @param context
     * @param notificationID
     */
    public static void cancelNotification(Context context, int notificationID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationID);
    }


    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * Reads the post-notification app op through reflection. The OP_POST_NOTIFICATION constant's
     * value is passed to checkOpNoThrow with the app's uid and package, and only MODE_ALLOWED
     * counts as enabled. Below KitKat, or when any reflective step fails, it answers true.
     */
    private static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                // The field is static, so the object passed to get is ignored.
                int value = (int)opPostNotificationValue.get(Integer.class);
                return ((int)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                return true;
            }
        } else {
            return true;
        }
    }




    /******************************************************
     * 通知数据模型
     */
    public static class NotificationModel {
        /**
         * 标题.
         */
        public String notificationTitle;
        /**
         * 内容.
         */
        public String notificationContent;
        /**
         * ID.
         */
        public int notificationID;
        /**
         * 时间.
         */
        public long notificationTime;

        /**
         * The accessors only read and write the public fields, with no validation, so nulls and
         * any id value are accepted.
         */
        public String getNotificationTitle() {
            return this.notificationTitle;
        }

        public void setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
        }

        public String getNotificationContent() {
            return this.notificationContent;
        }

        public void setNotificationContent(String notificationContent) {
            this.notificationContent = notificationContent;
        }

        public int getNotificationID() {
            return this.notificationID;
        }

        public void setNotificationID(int notificationID) {
            this.notificationID = notificationID;
        }

        public long getNotificationTime() {
            return notificationTime;
        }

        public void setNotificationTime(long notificationTime) {
            this.notificationTime = notificationTime;
        }
    }
}
