/*
 * Tests of MobileSDK setup and of the HTTP layer behind TbcService, run against ServerTest's
 * MockWebServer. The setup tests check what initWithAppAuth stored in MobileSDKInitalCache and
 * that getService builds service instances or gives null. The request test captures the
 * OkHttpClient logger while a purchase is posted. It checks the exact body, the accesskey query
 * parameter and the client headers, and that the body text was not logged. The failure test
 * scripts four server behaviours in sequence and checks the error code each one delivers to the
 * callback: an HTTP 601, a literal null body, no response, and a stopped server.
 */
package com.brimevia.gameservice.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.brimevia.gameservice.ServerTest;
import com.brimevia.gameservice.common.ErrorCodeConfig;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.network.ActionException;
import com.brimevia.gameservice.network.ErrorCode;
import com.brimevia.gameservice.service.game.GameService;
import com.brimevia.gameservice.service.tbc.TbcService;
import com.brimevia.gameservice.service.tbc.request.TbcPurchaseReq;
import com.brimevia.gameservice.service.tbc.response.SyncTimeResp;
import com.brimevia.gameservice.service.tbc.response.TbcPurchaseResp;
import com.brimevia.gameservice.service.user.UserService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class SdkCoreTest extends ServerTest {

    @Test
    public void initKeepsTheAppAndGetServiceHandsOutTheServices() {
        MobileSDKInitalCache cache = MobileSDKInitalCache.getInstance();
        // assertSame: the cache keeps the very Application object passed in.
        assertSame(RuntimeEnvironment.getApplication(), cache.getCtx());
        assertEquals(mServer.url("/").toString(), cache.getServerAddress());
        assertEquals("test_app", cache.getClientName());
        assertEquals("2.1", cache.getVersionName());
        assertNotNull(MobileSDK.getService(UserService.class));
        assertNotNull(MobileSDK.getService(GameService.class));
        assertNotNull(MobileSDK.getService(TbcService.class));
    }

    @Test
    public void getServiceGivesNullForAClassWithoutNoArgConstructor() {
        // getService returns null rather than throwing, both when the class cannot be built
        // without arguments and when the class is null.
        assertNull(MobileSDK.getService(ActionException.class));
        assertNull(MobileSDK.getService(null));
    }

    @Test
    public void aPostCarriesTheAccessKeyOfItsBodyAndTheClientHeaders() throws Exception {
        final List<String> logged = new ArrayList<>();
        Handler okHttpLog = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Records every message published to the java.util.logging logger named after OkHttpClient
        // while the request runs.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(okHttpLog);
        mServer.enqueue(new MockResponse().setBody("{\"result\":true}"));
        TbcPurchaseReq purchase = new TbcPurchaseReq();
        purchase.productId = "gem_pack";
        purchase.action = "purchase";
        purchase.timestamp = 1000;
        Result<TbcPurchaseResp> result = new Result<>();
        MobileSDK.getService(TbcService.class).purchase("u1", purchase, result);

        RecordedRequest request = expect("POST", "/tbc/shop/purchase/u1", result);
        // A string compare, so field order matters too; client_name and client_version come from
        // the init values, not from the request object.
        assertEquals("{\"product_id\":\"gem_pack\",\"client_name\":\"test_app\",\"client_version\":\"2.1\","
                + "\"timestamp\":1000,\"action\":\"purchase\"}", request.getBody().readUtf8());
        // Base64(MD5(body + Base64(MD5("ATX"))))
        assertEquals("gpl+34K7fa1yFum+IlNrcX==", request.getRequestUrl().queryParameter("accesskey"));
        assertEquals("test_app", request.getHeader("Client-Name"));
        // The Client-Version header goes out empty even though the body carries 2.1.
        assertEquals("", request.getHeader("Client-Version"));
        // an app that is not debuggable (a release build) logs no bodies
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(okHttpLog);
        for (String line : logged) {
            assertFalse(line, line.contains("gem_pack"));
        }
    }

    @Test
    public void failuresReachTheCallerAsActionExceptions() throws Exception {
        TbcService tbc = MobileSDK.getService(TbcService.class);
        // The error keeps the HTTP status as its code, and its message text differs from
        // ErrorCode's generic one for 601.
        mServer.enqueue(new MockResponse().setResponseCode(601));
        Result<SyncTimeResp> notFound = new Result<>();
        tbc.syncTime("u1", notFound);
        assertEquals(601, notFound.await().error.getErrorCode());
        assertEquals("User not found!", notFound.error.getErrorMessage());

        // a 200 whose JSON is empty (null); an unreadable body is a failure like any other (-3)
        mServer.enqueue(new MockResponse().setBody("null"));
        Result<SyncTimeResp> empty = new Result<>();
        tbc.syncTime("u1", empty);
        assertEquals(ErrorCode.ERROR_EMPTY_RETURN, empty.await().error.getErrorCode());

        // NO_RESPONSE holds the connection open without replying, so the SDK's own timeout fires;
        // Result's 40-second wait has to outlast it.
        mServer.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Result<SyncTimeResp> timeOut = new Result<>();
        tbc.syncTime("u1", timeOut);
        assertEquals(ErrorCode.ERROR_CONNECT_TIMEOUT, timeOut.await().error.getErrorCode());

        // With the server stopped the connection is refused; no request is recorded, so expect is
        // not used here.
        mServer.shutdown();
        Result<SyncTimeResp> refused = new Result<>();
        tbc.syncTime("u1", refused);
        assertEquals(ErrorCode.ERROR_CONNECT_FAILED, refused.await().error.getErrorCode());
        assertEquals("Connect failed", refused.error.getErrorMessage());
    }

    @Test
    public void errorTextsComeFromTheConfigAndTheStringResources() {
        // Codes absent from the table fall back to the generic text with the code appended, as 601
        // shows.
        assertEquals("You can't got same bonus again!", ErrorCodeConfig.getErrorMsg(ErrorCode.BONUS_ALREADY_GOT_ERROR));
        assertEquals("Operation failed!", ErrorCode.getErrorMsg(ErrorCode.ERROR_OPERATION_FAILED));
        assertEquals("Operation failed!(601)", ErrorCode.getErrorMsg(601));
    }
}
