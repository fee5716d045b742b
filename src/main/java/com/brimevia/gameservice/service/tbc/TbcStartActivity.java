/*
 * Unity activity that tells the game when it is brought back by an intent marked
 * from_notification.
 */
package com.brimevia.gameservice.service.tbc;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class TbcStartActivity extends UnityPlayerActivity {
    public static final String FROM_NOTIFICATION = "from_notification";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            boolean fromNotification = intent.getBooleanExtra(FROM_NOTIFICATION, false);
            if (fromNotification) {
                UnityPlayer.UnitySendMessage(
                        "Platform_oc",
                        "startGameFromNotification",
                        "");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        super.onNewIntent(intent);
    }
}
