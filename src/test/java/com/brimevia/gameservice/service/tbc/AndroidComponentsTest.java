/*
 * Runs four Android components of the game under Robolectric and checks what each one does to the
 * rest of the app. A result delivered to mActivity reaches the share flow, and a fresh
 * CustomActivity closes an open ad dialog when it resumes. The start activity tells the game about
 * a notification flag, the Unity activity starts crash reporting, and the notification service
 * schedules its own restart by alarm. The UnityTest base supplies mActivity and mServer, plus the
 * helpers that read messages sent to Unity and run started services.
 */
package com.brimevia.gameservice.service.tbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brimevia.gameservice.UnityTest;
import com.prilanor.unity.BrokenRealityActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

public class AndroidComponentsTest extends UnityTest {

    @Test
    public void customActivityHandsResultsToFacebookAndClosesTheAdDialogOnResume() throws Exception {
        // ShareLink starts its share intent for a result on mActivity, so the next line takes that
        // intent back and a result can be delivered to it.
        UnityUtil.ShareLink("https://cdn.example/win.png", "https://game.example/s/1", "Big win", "Join me",
                "title", "msg");
        Intent share = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        // neither OK nor cancelled: a share error opens the link instead
        shadowOf(mActivity).receiveResult(share, 7, null);
        // Result code 7 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the fail callback
        // carries "success" and a chooser is started for the link.
        assertEquals("success", awaitUnity("ShareImgFailCallback"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(mActivity).getNextStartedActivity().getAction());

        UnityUtil.showNativeAd("{\"ad_place\":\"reward\"}");
        // Idling the main looper lets the dialog that showNativeAd posts be shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // setup already runs create, start and resume, so the extra pause and resume is what must
        // close the dialog, from an activity instance other than mActivity.
        ActivityController<CustomActivity> controller = Robolectric.buildActivity(CustomActivity.class).setup();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The ad-finished message is sent to Unity with an empty payload.
        assertEquals("", awaitUnity("OnNativeAdFinished"));
    }

    @Test
    public void tbcStartActivityTellsTheGameItWasOpenedFromANotification() {
        ActivityController<TbcStartActivity> controller = Robolectric.buildActivity(TbcStartActivity.class).setup();
        controller.newIntent(new Intent());
        // A plain intent must send nothing, so the count after the flagged intent below can only
        // come from the extra.
        assertTrue(unityMessages("startGameFromNotification").isEmpty());
        controller.newIntent(new Intent().putExtra(TbcStartActivity.FROM_NOTIFICATION, true));
        assertEquals(1, unityMessages("startGameFromNotification").size());
    }

    @Test
    public void brokenRealityActivityStartsCrashReportingWithItsManifestId() {
        // Crash reporting can replace the default uncaught-exception handler, so the previous one
        // is saved here and put back in finally, keeping it from leaking into later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Bugly reports to the local server, not to its own
        answerAll("{}");
        // setServerUrl sends uploads to the mock server, and answerAll has it answer each of them
        // with an empty JSON object.
        CrashReport.setServerUrl(mServer.url("/bugly").toString());
        try {
            Robolectric.buildActivity(BrokenRealityActivity.class).setup();
            // The app ID is the one read from the manifest when the activity is created.
            assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void theReportServiceSetsTheAlarmThatRestartsIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        application.startService(new Intent(application, NotificationService.class)
                .putExtra(NotificationService.COMMAND_START_REPORT_KEY, NotificationService.COMMAND_START_REPORT_VALUE));
        // runStartedServices runs the service for each pending start, so the alarm exists before
        // it is read.
        runStartedServices();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // The alarm's PendingIntent keeps the exact service intent, so the test can replay it as
        // Android would.
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationService.class.getName(), restart.getComponent().getClassName());
        assertEquals("start_report", restart.getStringExtra(NotificationService.COMMAND_START_REPORT_KEY));

        // the alarm goes off: the next report is six hours on
        application.startService(restart);
        runStartedServices();
        // The one-minute margin covers the time between scheduling and this check: six hours is
        // 21,600,000 ms, so the trigger must lie beyond now plus 21,540,000 ms.
        assertTrue(alarms.getNextScheduledAlarm().triggerAtTime
                > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(6) - TimeUnit.MINUTES.toMillis(1));
    }
}
