package com.brimevia.gameservice.network;

import e.b.a_2;
import e.x;

import java.util.concurrent.TimeUnit;

public class MobileHttpClient {
    private final static int CONNECT_TIMEOUT = 10;
    private final static int READ_TIMEOUT = 30;
    private static x mOkHttpClient = null;

    public static x getClient() {
        if (mOkHttpClient == null) {
            x.a_2 builder = new x.a_2()
                    .b(READ_TIMEOUT, TimeUnit.SECONDS)
                    .a(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .a(new EncryptInterceptor());

            a_2 logInterceptor = new a_2();
            logInterceptor.a(a_2.a_3.BODY);
            builder.a(logInterceptor);
            mOkHttpClient = builder.a();
        }
        return mOkHttpClient;
    }
}
