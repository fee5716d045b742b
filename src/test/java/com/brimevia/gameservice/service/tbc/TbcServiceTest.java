/*
 * Calls each method of the account service against the mock server and checks both sides of the
 * exchange. It checks the route, HTTP method and JSON body each call sends, and the fields parsed
 * from the canned answer into the Result model. answerAll serves one body to every request so a
 * test can chain calls, while enqueue queues a single answer. Each call is asynchronous: expect is
 * handed the method, the path and the Result that the callback fills, and it returns the recorded
 * request for json to parse.
 */
package com.brimevia.gameservice.service.tbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevia.gameservice.ServerTest;
import com.brimevia.gameservice.base.MobileSDK;
import com.brimevia.gameservice.service.tbc.pojo.TbcDiamondUpdate;
import com.brimevia.gameservice.service.tbc.pojo.TbcPurchaseData;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondSyncReq;
import com.brimevia.gameservice.service.tbc.request.TbcDiamondUpdateReq;
import com.brimevia.gameservice.service.tbc.request.TbcPurchaseReq;
import com.brimevia.gameservice.service.tbc.response.CheckInBonusResp;
import com.brimevia.gameservice.service.tbc.response.SyncTimeResp;
import com.brimevia.gameservice.service.tbc.response.TbcDiamondResp;
import com.brimevia.gameservice.service.tbc.response.TbcLoginResp;
import com.brimevia.gameservice.service.tbc.response.TbcPurchaseResp;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class TbcServiceTest extends ServerTest {
    private TbcService mTbc;

    @Before
    public void createService() {
        // The service is fetched anew through MobileSDK.getService before each test.
        mTbc = MobileSDK.getService(TbcService.class);
    }

    @Test
    public void anAccountSignsUpLogsInAndChecksIn() throws Exception {
        // One body serves all three calls: its user object fills the sign-up and login models, and
        // reward fills the check-in model.
        answerAll("{\"reward\":3,\"user\":{\"user_id\":\"t1\",\"diamond\":12}}");
        Result<TbcLoginResp> signUp = new Result<>();
        mTbc.signUp(signUp);
        // Sign-up posts action sign_in to the no_user_id route; login posts the same action to the
        // user's own route.
        assertEquals("sign_in", json(expect("POST", "/tbc/user/no_user_id", signUp)).get("action").getAsString());
        assertEquals("t1", signUp.model.tbcUserInfo.userId);

        Result<TbcLoginResp> login = new Result<>();
        mTbc.loginWithExsitUser("t1", login);
        assertEquals("sign_in", json(expect("POST", "/tbc/user/t1", login)).get("action").getAsString());
        assertEquals(12, login.model.tbcUserInfo.diamond);

        Result<CheckInBonusResp> checkIn = new Result<>();
        mTbc.checkInBonus("t1", checkIn);
        expect("POST", "/tbc/bonus/check_in_bonus/t1", checkIn);
        assertEquals(3, checkIn.model.reward);
    }

    @Test
    public void aPurchaseIsSentWithTheSecOfItsData() throws Exception {
        // A single queued answer serves the one purchase request.
        mServer.enqueue(new MockResponse().setBody("{\"result\":true,\"user\":{\"diamond\":60}}"));
        TbcPurchaseReq purchase = new TbcPurchaseReq();
        purchase.productId = "gem_pack";
        purchase.tbcPurchaseData = new TbcPurchaseData();
        purchase.tbcPurchaseData.data = "order-data";
        purchase.tbcPurchaseData.udid = "udid-1";
        Result<TbcPurchaseResp> result = new Result<>();
        mTbc.purchase("t1", purchase, result);

        JsonObject body = json(expect("POST", "/tbc/shop/purchase/t1", result));
        // Base64(MD5("ServerSec" + data + udid + is_sandbox))
        assertEquals("sv7ymDaHPIko0WZWqJnY8w==", body.getAsJsonObject("purchase_data").get("sec").getAsString());
        // The Java field productId is sent under the snake_case key product_id.
        assertEquals("gem_pack", body.get("product_id").getAsString());
        assertTrue(result.model.result);
        assertEquals(60, result.model.tbcUserInfo.diamond);
    }

    @Test
    public void timeAndDiamondsAreSynced() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"utc_time\":1700000000}"));
        Result<SyncTimeResp> time = new Result<>();
        mTbc.syncTime("t1", time);
        RecordedRequest request = expect("GET", "/tbc/sync_time/t1", time);
        // utc_time is parsed into the long field utcTime.
        assertEquals(1700000000L, time.model.utcTime);
        // a GET is not signed: no accesskey query
        assertEquals("/tbc/sync_time/t1", request.getPath());
        // The Client-Name header is sent on unsigned GETs too.
        assertEquals("test_app", request.getHeader("Client-Name"));

        // From here one body answers both the update and the sync; its user object lands in the
        // model field info.
        answerAll("{\"user\":{\"user_id\":\"t1\",\"diamond\":95}}");
        TbcDiamondUpdate change = new TbcDiamondUpdate();
        change.reason = "level_up";
        change.count = 5;
        TbcDiamondUpdateReq update = new TbcDiamondUpdateReq();
        update.updateList = Collections.singletonList(change);
        Result<TbcDiamondResp> updated = new Result<>();
        mTbc.updateDiamond("t1", update, updated);
        // Update and sync post to the same user route as login, so only the body tells them apart.
        JsonObject body = json(expect("POST", "/tbc/user/t1", updated));
        // Each TbcDiamondUpdate's count is sent as diamond_count_change inside change_list.
        assertEquals(5, body.getAsJsonArray("change_list").get(0).getAsJsonObject().get("diamond_count_change").getAsInt());
        assertEquals(95, updated.model.info.diamond);

        TbcDiamondSyncReq sync = new TbcDiamondSyncReq();
        sync.count = 95;
        Result<TbcDiamondResp> synced = new Result<>();
        mTbc.syncDiamond("t1", sync, synced);
        // A sync sends its count as the single field diamond_count.
        assertEquals(95, json(expect("POST", "/tbc/user/t1", synced)).get("diamond_count").getAsInt());
        assertEquals("t1", synced.model.info.userId);
    }
}
