/*
 * Android service that retries one saved purchase report that failed. startResendService puts the
 * request JSON in an intent extra, and onStartCommand parses it into a TbcPurchaseReq and resends
 * it through UnityUtil. On success the saved record is removed; on failure Unity is told the
 * purchase sync failed.
 */
package com.brimevia.gameservice.service.tbc.response;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brimevia.gameservice.base.Callback;
import com.brimevia.gameservice.network.ActionException;
import com.brimevia.gameservice.service.tbc.UnityUtil;
import com.brimevia.gameservice.service.tbc.request.TbcPurchaseReq;

/**
 * 重新上报失败的购买请求：成功后移除本地记录，失败则通知 Unity
 */
public class ReportFailRequestService extends Service {

    /**
     * The extra key shared by the writer, startResendService, and the reader, onStartCommand.
     */
    private static final String EXTRA_REQUEST_JSON = "request_json";

    public static void startResendService(Context context, String requestJson) {
        Intent intent = new Intent(context, ReportFailRequestService.class);
        intent.putExtra(EXTRA_REQUEST_JSON, requestJson);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service only runs when started, so binding gives no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            resend(intent.getStringExtra(EXTRA_REQUEST_JSON));
        }
        // If the process is killed, the system does not recreate the service to repeat a resend.
        return START_NOT_STICKY;
    }

    private void resend(String requestJson) {
        final TbcPurchaseReq request;
        final TbcPurchaseReq savedRequest;
        try {
            // Malformed JSON is logged and the resend dropped. Null or empty JSON makes Gson
            // return null, which the check below stops.
            request = new Gson().fromJson(requestJson, TbcPurchaseReq.class);
            // purchase() rewrites sec: keep the request as it was saved, to find it again
            savedRequest = new Gson().fromJson(requestJson, TbcPurchaseReq.class);
        } catch (JsonSyntaxException e) {
            Log.e("ReportFailRequest", "invalid request " + requestJson, e);
            return;
        }
        if (request == null) {
            return;
        }
        UnityUtil.ResendFailPurchaseRequest(this, request, new Callback<TbcPurchaseResp>() {
            @Override
            public void handle(TbcPurchaseResp response) {
                UnityUtil.RemoveFailRequest(ReportFailRequestService.this, savedRequest);
            }

            @Override
            public void exception(ActionException e) {
                UnityUtil.NotifyPurchaseSyncFail(savedRequest);
            }
        });
    }
}
