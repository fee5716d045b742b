/*
 * Runs a Retrofit call asynchronously and turns each outcome into exactly one call on the given
 * Callback: handle with the response body, or exception with an ActionException.
 */
package com.brimevia.gameservice.base;

import android.util.Log;

import com.brimevia.gameservice.network.ActionException;
import com.brimevia.gameservice.network.ErrorCode;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @description：service needs extending this class
 */
public abstract class BaseService {

    protected void enqueueRetrofitCall(Call call, final Callback callback) {
        call.enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only an exact 200 counts as success; 201 or 204 fall through to the HTTP-code
                // error below.
                if (200 == response.code()) {
                    if (response.body() != null) {
                        callback.handle(response.body());
                    } else {
                        // A 200 with no body is reported as an empty-return error rather than
                        // passing null to handle.
                        callback.exception(new ActionException(ErrorCode.ERROR_EMPTY_RETURN));
                    }
                    return;
                }
                // Any other status is passed on as its HTTP code, so 404 becomes
                // ActionException(404).
                callback.exception(new ActionException(response.code()));
            }

            @Override
            public void onFailure(Call call, Throwable e) {
                e.printStackTrace();
                // Timeouts get their own code, and every other transport failure is logged and
                // reported as a connect failure.
                if (e instanceof SocketTimeoutException) {
                    callback.exception(new ActionException(ErrorCode.ERROR_CONNECT_TIMEOUT));
                } else {
                    Log.e("BaseService Error : ", String.valueOf(e.getMessage()));
                    callback.exception(new ActionException(ErrorCode.ERROR_CONNECT_FAILED));
                }
            }
        });
    }
}
