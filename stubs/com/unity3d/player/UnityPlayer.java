// Stand-in for Unity's com.unity3d.player.UnityPlayer (the engine that hosts this SDK): only the members the SDK
// calls. UnitySendMessage logs each message (tag "UnityPlayer"), so that a run or a test can read what reached Unity.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    /**
     * This stays null until it is set by hand, while in Unity the player sets it itself.
     */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
