/*
 * On any broadcast that has a context, sets a static per-process flag that is never cleared here,
 * then launches CustomActivity in a new task.
 */
package com.brimevia.gameservice.service.tbc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {
    public static boolean IsLocalNotificationDone = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            IsLocalNotificationDone = true;
            Intent activityIntent = new Intent(context, CustomActivity.class);
            // Starting an activity from a receiver's non-activity context requires this flag.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
        }
    }
}
