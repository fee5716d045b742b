package com.brimevia.gameservice;

import static org.junit.Assert.assertTrue;

import com.brimevia.gameservice.base.Callback;
import com.brimevia.gameservice.base.MobileSDK;
import com.brimevia.gameservice.network.ActionException;
import com.brimevia.gameservice.service.user.pojo.AppInitParam;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

/** Base of the tests that talk to the game's server: a MockWebServer on localhost, and the SDK initialised with it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected MockWebServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        AppInitParam appInitParam = new AppInitParam();
        appInitParam.setContext(RuntimeEnvironment.getApplication());
        appInitParam.setServerAddress(mServer.url("/").toString());
        appInitParam.setClientName("test_app");
        appInitParam.setVersionName("2.1");
        MobileSDK.initWithAppAuth(appInitParam);
    }

    @After
    public void stopServer() throws Exception {
        mServer.shutdown();
    }

    /** A Callback that keeps what it was given; await() waits for it. */
    public static class Result<T> implements Callback<T> {
        private final CountDownLatch mLatch = new CountDownLatch(1);
        public T model;
        public ActionException error;

        @Override
        public void handle(T model) {
            this.model = model;
            mLatch.countDown();
        }

        @Override
        public void exception(ActionException e) {
            error = e;
            mLatch.countDown();
        }

        public Result<T> await() throws InterruptedException {
            assertTrue("no answer", mLatch.await(10, TimeUnit.SECONDS));
            return this;
        }
    }
}
