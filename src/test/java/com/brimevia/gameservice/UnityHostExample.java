package com.brimevia.gameservice;

import android.content.Intent;

import com.brimevia.gameservice.service.tbc.CustomActivity;
import com.brimevia.gameservice.service.tbc.UnityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Does Unity's part, as a game's scripts do, with Robolectric as Android and a MockWebServer on localhost standing in
 * for the game's server. It prints; it asserts nothing. Run: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * Nothing here is asserted. A missing reply only shows up as a shorter printout.
     */
    @Test
    public void run() throws Exception {
        // every android.util.Log line, UnitySendMessage's (tag "UnityPlayer") among them, printed as it happens
        ShadowLog.stream = System.out;
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading the body drains it. It is printed and not used otherwise.
                System.out.println("SERVER got " + request.getMethod() + " " + request.getPath()
                        + " body: " + request.getBody().readUtf8());
                // Every request gets an empty JSON object, whatever its path.
                return new MockResponse().setBody("{}");
            }
        });
        server.start();

        // The activity is launched before any UnityUtil call, so it is UnityPlayer.currentActivity
        // for them.
        Robolectric.buildActivity(CustomActivity.class).setup();
        UnityUtil.ApplicationBegin();
        UnityUtil.init("example_game", server.url("/").toString());
        // Robolectric only records startService calls. runStartedServices runs them, and it is
        // called again after startNotificationService for the services started since.
        printStarted(UnityTest.runStartedServices());
        System.out.println("DEVICE INFO " + UnityUtil.getDeviceInfo());
        UnityUtil.syncTime("user_1");
        UnityUtil.syncDiamond("user_1", 120);
        UnityUtil.startNotificationService("Daily bonus", "Your diamonds are waiting", 1, 60000L);
        printStarted(UnityTest.runStartedServices());

        // Polls for up to 10 s until two UnityPlayer log lines exist, so the asynchronous replies
        // print before the server shuts down.
        long deadline = System.currentTimeMillis() + 10000;
        while (ShadowLog.getLogsForTag("UnityPlayer").size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        server.shutdown();
    }

    private static void printStarted(List<Intent> services) {
        for (Intent intent : services) {
            System.out.println("ANDROID started " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        }
    }
}
