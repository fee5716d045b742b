package com.brimevia.gameservice.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class MobileHttpClient {
    private final static int CONNECT_TIMEOUT = 10;
    private final static int READ_TIMEOUT = 30;
    private static OkHttpClient mOkHttpClient = null;

    public static OkHttpClient getClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new EncryptInterceptor());

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }
}
