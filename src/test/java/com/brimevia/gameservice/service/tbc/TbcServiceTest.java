package com.brimevia.gameservice.service.tbc;

import static org.junit.Assert.assertEquals;

import com.brimevia.gameservice.ServerTest;
import com.brimevia.gameservice.base.MobileSDK;
import com.brimevia.gameservice.service.tbc.response.SyncTimeResp;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class TbcServiceTest extends ServerTest {

    @Test
    public void syncTimeAsksTheServerAndHandsOnItsUtcTime() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"utc_time\":1700000000}"));
        Result<SyncTimeResp> result = new Result<>();
        MobileSDK.getService(TbcService.class).syncTime("u1", result);

        assertEquals(1700000000L, result.await().model.utcTime);
        RecordedRequest request = mServer.takeRequest();
        assertEquals("GET", request.getMethod());
        // a GET is not signed: no accesskey query
        assertEquals("/tbc/sync_time/u1", request.getPath());
        assertEquals("test_app", request.getHeader("Client-Name"));
    }
}
