/*
 * Looks up the Google Play advertising ID on a ThreadUtils pool thread and passes it to a
 * GooglePlayAdvertiseIdListener. It also caches the ID and limit-ad-tracking flag for later reads.
 * currentAdvertiseId returns "" until a lookup succeeds, and listener callbacks run on the pool
 * thread.
 */
package com.brimevia.gameservice.common.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GooglePlayServiceHelper {

    public static final String TAG = "GooglePlayServiceHelper";
    /**
     * Marked volatile so that values written by the worker thread are seen by threads calling the
     * getters.
     */
    private volatile String mAdvertiseId = "";
    private volatile boolean mIsLAT;
    private static GooglePlayServiceHelper instance = null;

    private GooglePlayServiceHelper(){}
    /**
     * Created lazily on the first call.
     */
    public static GooglePlayServiceHelper getInstance(){
        if(instance == null){
            instance = new GooglePlayServiceHelper();
        }
        return instance;
    }


    public void getAdvertisingId(final Context context, final GooglePlayAdvertiseIdListener googlePlayAdvertiseIdListener) {
        // A null listener skips the lookup entirely, so the cached values stay as they were.
        if(googlePlayAdvertiseIdListener==null)
            return;

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking call, run here off the calling thread. If it throws, the cached
                    // values are left unchanged and onFailed is called.
                    final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (adInfo != null) {
                        mAdvertiseId = adInfo.getId();
                        mIsLAT = adInfo.isLimitAdTrackingEnabled();
                        googlePlayAdvertiseIdListener.onGooglePlayAdvertiseIdGet(mAdvertiseId, mIsLAT);
                    } else {
                        mAdvertiseId = "";
                        mIsLAT = false;
                        Log.e("unity" , "advertiseId null");
                        googlePlayAdvertiseIdListener.onFailed();
                    }
                } catch (Exception ex) {
                    Log.e("unity" , "advertiseId error",ex);
                    googlePlayAdvertiseIdListener.onFailed();
                }
            }
        });
    }

    public String currentAdvertiseId() {
        return mAdvertiseId;
    }

    public boolean getIsLAT(){
        return mIsLAT;
    }
}
