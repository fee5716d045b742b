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
            Intent intent1 = new Intent(context, CustomActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
