/*
 * Unity player activity that hands activity results to UnityUtil.callbackManager and notifies
 * UnityUtil on every resume.
 */
package com.brimevia.gameservice.service.tbc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class CustomActivity extends UnityPlayerActivity {
    private final String TAG = "CustomActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the Unity activity restores no saved instance state.
        super.onCreate(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while callbackManager is set; otherwise this method does
        // nothing with them.
        if (UnityUtil.callbackManager != null) {
            Log.d("ymym", "result " + requestCode + " " + resultCode);
            UnityUtil.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnityUtil.OnUnityPlayerActivityResume();
    }

}
