package com.brimevia.gameservice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.brimevia.gameservice.service.tbc.CustomActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests of what the game's scripts call: CustomActivity is launched (it becomes
 * UnityPlayer.currentActivity), and what reaches Unity is read from the UnitySendMessage stand-in's log.
 */
public abstract class UnityTest extends ServerTest {
    protected CustomActivity mActivity;

    @Before
    public void launchActivity() {
        // JUnit 4 runs the superclass @Before first, so the SDK is already initialised against
        // mServer when the activity is created.
        mActivity = Robolectric.buildActivity(CustomActivity.class).setup().get();
    }

    /** The texts sent to Platform_oc's method so far. */
    protected static List<String> unityMessages(String method) {
        // Each message is logged as "Platform_oc.<method>: <text>". Only the text after the prefix
        // is kept.
        String prefix = "Platform_oc." + method + ": ";
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg.substring(prefix.length()));
            }
        }
        return messages;
    }

    /** Waits (running the main looper) for a message to Platform_oc's method, and hands back its text. */
    protected static String awaitUnity(String method) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s. Idling the main looper each round runs the
        // callbacks posted to it, which Robolectric's paused looper does not run by itself.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> messages = unityMessages(method);
            if (!messages.isEmpty()) {
                // This always returns the earliest message to the method, even when a later one
                // exists.
                return messages.get(0);
            }
            Thread.sleep(50);
        }
        fail("no message to " + method);
        // Never reached, since fail throws. It is only here for the compiler.
        return null;
    }

    /** Android's part: runs each service the SDK asked to start, and hands back their intents. */
    @SuppressWarnings("unchecked")
    public static List<Intent> runStartedServices() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        Intent intent;
        // getNextStartedService removes the intent it returns, so the loop drains the queue and
        // runs each service once, with start id 1.
        while ((intent = shadowOf(application).getNextStartedService()) != null) {
            // The component must name a Service class on the classpath. Otherwise forName throws,
            // or the service build fails.
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
            started.add(intent);
        }
        return started;
    }

    /** Installs the Facebook app on the device. */
    protected static void installFacebook() {
        // The package gets an ApplicationInfo with the same package name, so package manager
        // lookups by name find it as installed.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 4000000;
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
    }
}
