/*
 * Exercises the static bridge that the Unity game calls into, and checks what each call sends to
 * the mock server, to Android system services and back to the game. Network calls finish off the
 * test thread, so answers are read through awaitUnity, which returns the payload of a named
 * message to Unity, and requests through takeRequest. Failed purchases persist in the "unity"
 * preferences file and the user ID in the "default" one, and init reads both to resend.
 * Notifications run through NotificationService commands carried in the command_start_report
 * extra; AlarmManager schedules them, and the tests replay the saved intents.
 */
package com.brimevia.gameservice.service.tbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.brimevia.gameservice.UnityTest;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.service.tbc.request.TbcPurchaseReq;
import com.brimevia.gameservice.service.tbc.response.TbcPurchaseResp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayer;
import com.prilanor.unity.DeviceInfoBridge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class UnityBridgeTest extends UnityTest {

    /**
     * Builds a purchase with only productId and the purchase action set; requests built from
     * different product IDs are stored as different entries, which the save and remove test relies
     * on.
     */
    private static TbcPurchaseReq purchase(String productId) {
        TbcPurchaseReq request = new TbcPurchaseReq();
        request.productId = productId;
        request.action = "purchase";
        return request;
    }

    /**
     * MockWebServer returns null once five seconds pass, so a missing request fails at the first
     * use of the result instead of hanging the test.
     */
    private RecordedRequest takeRequest() throws InterruptedException {
        return mServer.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void initStartsTheSdkResendsSavedPurchasesAndStartsTheReportService() throws Exception {
        // commit writes synchronously, so init sees the user ID that the resend route is built
        // from.
        mActivity.getSharedPreferences("default", 0).edit().putString("user_id", "t1").commit();
        UnityUtil.SaveFailedRequest(mActivity, purchase("gem_pack"));
        // Every request, the resend included, is answered with result true, which lets the saved
        // entry be removed afterwards.
        answerAll("{\"result\":true}");

        UnityUtil.init("tbc_game", mServer.url("/").toString());
        assertEquals("tbc_game", MobileSDKInitalCache.getInstance().getClientName());
        assertEquals("1.0", MobileSDKInitalCache.getInstance().getVersionName());
        // init starts two services, and the second is the report command to NotificationService.
        List<Intent> started = runStartedServices();
        assertEquals(2, started.size());
        assertEquals("start_report", started.get(1).getStringExtra("command_start_report"));
        assertEquals(NotificationService.class.getName(), started.get(1).getComponent().getClassName());

        RecordedRequest resent = takeRequest();
        assertEquals("/tbc/shop/purchase/t1", resent.getRequestUrl().encodedPath());
        assertEquals("gem_pack", json(resent).get("product_id").getAsString());
        // The entry is removed only after the resend's answer arrives on another thread, so this
        // polls up to 100 times 50 ms, five seconds, before the final check.
        for (int i = 0; i < 100 && !UnityUtil.LoadFailedRequest(mActivity).isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(UnityUtil.LoadFailedRequest(mActivity).isEmpty());
    }

    @Test
    public void timeAndDiamondsAreSyncedAndAnsweredToUnity() throws Exception {
        // A bare 701 status with no body reaches Unity as the errorCode of the error callback.
        mServer.enqueue(new MockResponse().setResponseCode(701));
        UnityUtil.syncTime("t1");
        assertEquals(701, JsonParser.parseString(awaitUnity("syncTimeErrorCallback")).getAsJsonObject()
                .get("errorCode").getAsInt());
        // The GET path carries no query string.
        assertEquals("/tbc/sync_time/t1", takeRequest().getPath());

        // a malformed diamond JSON is caught: nothing is sent
        UnityUtil.updateDiamond("t1", "{\"change_list\":");
        // answerAll is set only after the malformed call, and the closing count of three requests
        // shows that call sent nothing.
        answerAll("{\"user\":{\"user_id\":\"t1\",\"diamond\":33}}");
        UnityUtil.updateDiamond("t1", "{\"change_list\":[{\"reason\":\"win\",\"diamond_count_change\":3}]}");
        assertEquals(33, JsonParser.parseString(awaitUnity("updateDiamondCallback")).getAsJsonObject()
                .getAsJsonObject("user").get("diamond").getAsInt());
        // The Unity JSON is sent with the action update_diamond_count added.
        JsonObject body = json(takeRequest());
        assertEquals("update_diamond_count", body.get("action").getAsString());
        assertEquals(3, body.getAsJsonArray("change_list").get(0).getAsJsonObject().get("diamond_count_change").getAsInt());

        UnityUtil.syncDiamond("t1", 33);
        assertTrue(awaitUnity("syncDiamondCallback").contains("\"diamond\":33"));
        assertEquals(33, json(takeRequest()).get("diamond_count").getAsInt());
        // The three requests are the time sync, the one valid diamond update and the diamond sync.
        assertEquals(3, mServer.getRequestCount());
    }

    @Test
    public void failedPurchasesAreSavedRemovedResentAndReported() throws Exception {
        TbcPurchaseReq gems = purchase("gem_pack");
        TbcPurchaseReq coins = purchase("coin_pack");
        UnityUtil.SaveFailedRequest(mActivity, gems);
        UnityUtil.SaveFailedRequest(mActivity, coins);
        // Saving two distinct requests keeps both, and removing one that was never saved leaves
        // the count at two.
        assertEquals(2, UnityUtil.LoadFailedRequest(mActivity).size());
        UnityUtil.RemoveFailRequest(mActivity, purchase("never_saved"));
        assertEquals(2, UnityUtil.LoadFailedRequest(mActivity).size());
        UnityUtil.RemoveFailRequest(mActivity, gems);
        // The stored set holds the string that handleMsg makes from a request, so comparing with
        // handleMsg(coins) checks the exact stored form.
        assertEquals(Collections.singleton(UnityUtil.handleMsg(coins)), UnityUtil.LoadFailedRequest(mActivity));
        // what the next launch reads: the file on disk
        QueuedWork.waitToFinish();
        String saved = new String(Files.readAllBytes(mActivity.getSharedPreferencesPath("unity").toPath()), "UTF-8");
        assertTrue(saved.contains("coin_pack"));
        assertFalse(saved.contains("gem_pack"));

        // The resend reads the user from the default preferences when it is called, so switching
        // to t7 moves the route.
        mActivity.getSharedPreferences("default", 0).edit().putString("user_id", "t7").commit();
        mServer.enqueue(new MockResponse().setBody("{\"result\":true}"));
        Result<TbcPurchaseResp> resend = new Result<>();
        UnityUtil.ResendFailPurchaseRequest(mActivity, coins, resend);
        assertEquals("coin_pack", json(expect("POST", "/tbc/shop/purchase/t7", resend)).get("product_id").getAsString());

        UnityUtil.NotifyPurchaseSyncFail(coins);
        // The purchase's JSON, product_id included, is passed to Unity in the sync-error callback.
        assertTrue(awaitUnity("PurchaseSyncErrorCallback").contains("\"product_id\":\"coin_pack\""));
    }

    @Test
    public void theDailyNotificationIsScheduledShownClearedAndStopped() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        // a notification without title and content is not scheduled
        UnityUtil.startNotificationService("", "", 3, 60000L);
        runStartedServices();
        // No alarm after the service has run shows the empty title and content were turned away.
        assertNull(alarms.peekNextScheduledAlarm());

        UnityUtil.startNotificationService("Daily bonus", "Come back", 3, 60000L);
        runStartedServices();
        // The notification is kept in preferences as a string that holds its title.
        assertTrue(SharePreferenceHelper.getInstanse(application).getNotificationModel().contains("Daily bonus"));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The delay was 60000 ms, so after a 10-second margin the trigger must still be more than
        // 50 seconds out.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() > 50000);
        Intent show = shadowOf(alarm.operation).getSavedIntent();
        // The alarm carries a show_notification command to the service rather than a notification.
        assertEquals("show_notification", show.getStringExtra("command_start_report"));

        // Android fires the alarm
        application.startService(show);
        runStartedServices();
        // The daily notification is posted under the fixed NOTIFICATION_ID_SHOW_EVERY_DAY, the
        // same ID the clear command below names.
        Notification notification = shadowOf(notifications).getNotification(NotificationUtil.NOTIFICATION_ID_SHOW_EVERY_DAY);
        assertEquals("Daily bonus", shadowOf(notification).getContentTitle());
        assertEquals("Come back", shadowOf(notification).getContentText());
        // its tap opens the game
        assertNotNull(application.getPackageManager().resolveActivity(shadowOf(notification.contentIntent).getSavedIntent(), 0));

        // The clear command names the notification to cancel through EXTRA_NOTIFICATION_ID.
        Intent clear = new Intent(application, NotificationService.class)
                .putExtra("command_start_report", "clear_notification")
                .putExtra(NotificationUtil.EXTRA_NOTIFICATION_ID, NotificationUtil.NOTIFICATION_ID_SHOW_EVERY_DAY);
        application.startService(clear);
        runStartedServices();
        assertEquals(0, shadowOf(notifications).size());

        // isRunning reads the activity manager's list of running services, so it turns true only
        // once the shadow lists NotificationService.
        assertFalse(UnityUtil.isRunning(mActivity));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(application, NotificationService.class);
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        assertTrue(UnityUtil.isRunning(mActivity));
        // Stopping is recorded as a stopService call on the application for NotificationService.
        UnityUtil.stopNotificationService();
        assertEquals(NotificationService.class.getName(),
                shadowOf(application).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aLocalReminderIsPostedAndItsTapOpensTheGameOnce() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        UnityUtil.ScheduleLocalNotification(7, 5000L, "Gift", "Open it");
        // peek leaves the alarm scheduled, so cancelling by the same ID 7 can be shown to remove
        // it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Intent remind = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RemindActionReceiver.class.getName(), remind.getComponent().getClassName());
        UnityUtil.CancelLocalNotification(7);
        assertNull(alarms.peekNextScheduledAlarm());

        // a reminder without its extras posts nothing
        application.sendBroadcast(new Intent(application, RemindActionReceiver.class));
        // Broadcasts are delivered on the main looper, so each send is followed by idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());

        // Android delivers the alarm's broadcast, hours later: the game is not running
        UnityPlayer.currentActivity = null;
        application.sendBroadcast(remind);
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder's own ID 7 is used as the notification ID.
        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals("Gift", shadowOf(notification).getContentTitle());

        // the player taps it
        application.sendBroadcast(shadowOf(notification.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomActivity.class.getName(),
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        // The done flag can be read only once: true after the tap, then false because the first
        // read reset it.
        assertTrue(UnityUtil.IsLocalNotificationDone());
        assertFalse(UnityUtil.IsLocalNotificationDone());
    }

    @Test
    public void storeAndPageOpenInTheirAppsWhenInstalled() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brimevia.gameservice"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registering a resolver for the market URI makes the store app look installed, so the
        // market link is opened.
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(market, store);
        installFacebook();

        UnityUtil.goToGooglePlayStore();
        assertEquals(market.getData(), shadowOf(mActivity).getNextStartedActivity().getData());
        DeviceInfoBridge.goToGooglePlayStore();
        assertEquals(market.getData(), shadowOf(mActivity).getNextStartedActivity().getData());
        UnityUtil.feedback();
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/Example-Game-Page-000000000000000/",
                shadowOf(mActivity).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeAndPageFallBackToTheWeb() {
        // With no store or Facebook app registered, all three calls fall back to https links.
        UnityUtil.goToGooglePlayStore();
        assertEquals("https://play.google.com/store/apps/details?id=com.brimevia.gameservice",
                shadowOf(mActivity).getNextStartedActivity().getDataString());
        DeviceInfoBridge.goToGooglePlayStore();
        assertEquals("https://play.google.com/store/apps/details?id=com.brimevia.gameservice",
                shadowOf(mActivity).getNextStartedActivity().getDataString());
        UnityUtil.feedback();
        assertEquals("https://www.facebook.com/Example-Game-Page-000000000000000/",
                shadowOf(mActivity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theInstallReferrersSourceIsKept() {
        Application application = RuntimeEnvironment.getApplication();
        // a referrer without utm_source keeps nothing
        application.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_medium%3Dcpc"));
        // The referrer extra is URL-encoded; it is decoded before utm_source is looked up, so %3D
        // and %26 become = and &.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UnityUtil.getGoogleInstallKey());

        application.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_medium%3Dcpc%26utm_source%3Dsocial_share"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second referrer has a utm_source, so its value is kept.
        assertEquals("social_share", UnityUtil.getGoogleInstallKey());

        // a referrer that can't be decoded keeps nothing
        application.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dads%2"));
        // The truncated %2 escape fails decoding, so the earlier social_share value stays.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("social_share", UnityUtil.getGoogleInstallKey());
    }

    @Test
    public void theUsersCategoryIsReported() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"user\":{\"user_id\":\"u1\"}}"));
        // The category goes as update_user to the plain user route rather than under /tbc.
        UnityUtil.reportAppFlyerHelper("u1", "Non-organic");
        RecordedRequest request = takeRequest();
        assertEquals("/user/u1", request.getRequestUrl().encodedPath());
        JsonObject body = json(request);
        assertEquals("update_user", body.get("action").getAsString());
        assertEquals("Non-organic", body.getAsJsonObject("user").get("category").getAsString());
    }

    @Test
    public void theDeviceIsDescribedToTheGame() throws Exception {
        // Setting ANDROID_ID fixes the device ID; the saved user name adds an underscore and the
        // package name to it.
        Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-5");
        JsonObject info = JsonParser.parseString(UnityUtil.getDeviceInfo()).getAsJsonObject();
        assertEquals("device-5", info.get("DeviceId").getAsString());
        assertEquals("device-5_com.brimevia.gameservice", info.get("DeviceSavedUserName").getAsString());
        assertEquals("US", info.get("CountryCode").getAsString());
        assertEquals("Android", info.get("Platform").getAsString());
        assertEquals("Without_NetHelper", info.get("NewtworkConfig").getAsString());

        // The Unity-side bridge returns the same values except DeviceSavedUserName, which here is
        // the bare device ID.
        DeviceInfoBridge bridge = new DeviceInfoBridge();
        assertEquals("US", bridge.CountryCode());
        assertEquals(info.get("TimeZone").getAsInt(), bridge.TimeZone());
        assertEquals("device-5", bridge.DeviceId());
        assertEquals("device-5", bridge.DeviceSavedUserName());
        assertEquals(info.get("DeviceModel").getAsString(), bridge.DeviceModel());
        assertEquals(info.get("OSTypeVersion").getAsString(), bridge.OSTypeVersion());
        assertEquals(info.get("Carrier").getAsString(), bridge.Carrier());

        UnityUtil.init("tbc_game", mServer.url("/").toString());
        // The advertising ID arrives in the background after init, so this polls for up to five
        // seconds before checking its length.
        for (int i = 0; i < 100 && UnityUtil.getAdvertiseId().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(36, UnityUtil.getAdvertiseId().length());

        UnityUtil.ApplicationBegin();
        // getBeginTime counts whole seconds since ApplicationBegin, so it reads 0 at once and 1
        // after 1.1 s.
        assertEquals(0, UnityUtil.getBeginTime());
        Thread.sleep(1100);
        assertEquals(1, UnityUtil.getBeginTime());
    }

    @Test
    public void sharingReportsTheShareActivitysResultToUnity() throws Exception {
        installFacebook();
        // Each share starts a Facebook intent for a result; nextShareIntent checks the package and
        // hands the intent back so a result can be delivered.
        UnityUtil.ShareLink("https://cdn.example/win.png", "https://game.example/s/1", "Big win", "Join me",
                "title", "msg");
        shadowOf(mActivity).receiveResult(nextShareIntent(), Activity.RESULT_OK, null);
        // RESULT_OK reports success, and RESULT_CANCELED below reports cancel under the fail
        // callback.
        assertEquals("success", awaitUnity("ShareImgSuccessCallback"));

        UnityUtil.ShareImage(new String[]{"/sdcard/win.png"}, "https://game.example/s/2");
        shadowOf(mActivity).receiveResult(nextShareIntent(), Activity.RESULT_CANCELED, null);
        assertEquals("cancel", awaitUnity("ShareImgFailCallback"));

        // no image: the link is opened in a browser instead
        UnityUtil.ShareImage(new String[0], "https://game.example/s/3");
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the browser intent in EXTRA_INTENT.
        Intent browse = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://game.example/s/3", browse.getDataString());
        // The two failures are the cancelled share and the empty image list.
        assertEquals(2, unityMessages("ShareImgFailCallback").size());
    }

    private Intent nextShareIntent() {
        Intent share = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.katana", share.getPackage());
        return share;
    }
}
