// Stand-in for the Facebook SDK's com.facebook.share.widget.ShareDialog (Facebook sharing). show() starts the
// Facebook app's share activity for a result; the result comes back through the activity's onActivityResult
// to the CallbackManager the callback was registered with.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xface;
    private final Activity mActivity;

    public ShareDialog(Activity activity) {
        mActivity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    public void show(Object content) {
        Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY");
        intent.setPackage("com.facebook.katana");
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }
}
