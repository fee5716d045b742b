// Stand-in for Unity's com.unity3d.player.UnityPlayerActivity: an Activity that makes itself
// UnityPlayer.currentActivity when created, as the engine's player activity does.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
