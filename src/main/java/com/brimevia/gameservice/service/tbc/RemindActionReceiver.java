/*
 * Turns a broadcast that carries title, contentText and id extras into a local notification with
 * the default sound, whose tap sends a broadcast to NotificationClickReceiver.
 */
package com.brimevia.gameservice.service.tbc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.brimevia.gameservice.R;

/**
 * Sends a local notification to remind the player.
 */

public class RemindActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored silently, while an intent with no extras is logged.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    String title = bundle.getString("title", "");
                    String contentText = bundle.getString("contentText", "");
                    // A missing id reads as 0, so all such reminders share one notification slot
                    // and replace each other.
                    int id = bundle.getInt("id");
                    sendLocalNotification(context, title, contentText, id);
                } catch (Exception e) {
                    Log.e("receiver", "RemindActionReceiver failed.", e);
                }
            }else{
                Log.e("receiver", "RemindActionReceiver Null Intent.");
            }
        }
    }

    private void sendLocalNotification(Context context, String title,
                                       String contentText, int id) {

        NotificationManager notifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder nb = new Notification.Builder(context);

        // Request code 0 with FLAG_UPDATE_CURRENT means every reminder shares one tap
        // PendingIntent.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotificationClickReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        int smallIcon = R.drawable.app_icon;
        // One specific package name selects a different icon resource, and whichever icon is
        // chosen is also decoded as the large icon.
        if("com.brokenreality.planemerger.android".equals(context.getPackageName())){
            smallIcon = R.drawable.app_icon_plane;
        }

        Notification notification = nb.setContentTitle(title)
                .setContentText(contentText).setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(contentIntent).setDefaults(Notification.DEFAULT_SOUND).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;


        notifyMgr.notify(id, notification);
    }

}
