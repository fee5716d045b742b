/*
 * Lazily builds one OkHttpClient that every caller of getClient shares, with 10 s connect and 30 s
 * read timeouts, body signing, and full body logging only in debuggable builds.
 */
package com.brimevia.gameservice.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class MobileHttpClient {
    private final static int CONNECT_TIMEOUT = 10;
    private final static int READ_TIMEOUT = 30;
    private static OkHttpClient mOkHttpClient = null;

    public static OkHttpClient getClient() {
        if (mOkHttpClient == null) {
            // Added before the logger, so the logger sees the request after the accesskey and
            // headers are added.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new EncryptInterceptor());

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            Context context = MobileSDKInitalCache.getInstance().getCtx();
            // A null context turns logging off; otherwise FLAG_DEBUGGABLE is read from the host
            // application's flags.
            boolean debuggable = context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            logInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(logInterceptor);
            // Settings are fixed at the first call; the debuggable check is not repeated
            // afterwards.
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }
}
