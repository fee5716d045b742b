/*
 * Exercises the SDK's utility helpers against a mock HTTP server and Robolectric's Android
 * environment: file and zip downloads, the two preference stores, device and network facts, string
 * helpers and the advertising id lookup. Download callbacks arrive on their own schedule, so the
 * Download listener records every event and releases a latch on either terminal callback, and each
 * download test waits on that latch before asserting. Tests that change process-wide state, such
 * as the proxy system property or shadowed system services, put it back in a finally block or at
 * the end, because later tests share it.
 */
package com.brimevia.gameservice.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.brimevia.gameservice.ServerTest;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;
import com.brimevia.gameservice.service.tbc.SharePreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public class UtilitiesTest extends ServerTest {

    /** Keeps what a download tells its listener. */
    private static class Download implements FileUtils.OnDownloadListener {
        /**
         * Counted down once, by either onDownloadSuccess or onDownloadFailed, so await returns
         * after whichever terminal callback comes first.
         */
        private final CountDownLatch mDone = new CountDownLatch(1);
        /**
         * -1 means onDownloadStart was never called; a successful download replaces it with the
         * size it reports, 10000 in the first test.
         */
        long fileSize = -1;
        /**
         * Every percentage reported, in order; only the last entry is checked, and it must be 100
         * once the whole body has arrived.
         */
        final List<Integer> progress = new ArrayList<>();
        boolean succeeded;
        boolean failed;

        @Override
        public void onDownloadStart(long fileSize) {
            this.fileSize = fileSize;
        }

        @Override
        public void onDownloading(long downloadLength, int progress) {
            this.progress.add(progress);
        }

        @Override
        public void onDownloadSuccess() {
            succeeded = true;
            mDone.countDown();
        }

        @Override
        public void onDownloadFailed() {
            failed = true;
            mDone.countDown();
        }

        Download await() throws InterruptedException {
            // Fails the test instead of hanging when neither terminal callback fires within 10
            // seconds; returning this lets a caller chain the flag check, as in
            // download.await().succeeded.
            assertTrue("download did not end", mDone.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    /**
     * Builds an in-memory zip from alternating name and text arguments, so the count must be even
     * or the i + 1 read runs past the array. A name ending in a slash, as in zip("pack/", ""),
     * becomes a directory entry with no bytes.
     */
    private static byte[] zip(String... namesAndTexts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream through try-with-resources writes the zip's central directory;
        // reading the bytes before that would give an archive whose entries cannot be listed.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void aFileIsDownloadedWithItsProgressOrFails() throws Exception {
        // 10000 bytes all set to 7, so the saved file can be compared byte for byte and the
        // reported size checked against a known length.
        byte[] content = new byte[10000];
        Arrays.fill(content, (byte) 7);
        mServer.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        String destPath = FileUtils.getInnerStoragePath(RuntimeEnvironment.getApplication(), "downloads/level.bin");
        Download download = new Download();
        FileUtils.downloadFile(mServer.url("/level.bin").toString(), destPath, download);

        assertTrue(download.await().succeeded);
        assertEquals(10000, download.fileSize);
        // Progress is a percentage, so the final callback for a complete body reads 100.
        assertEquals(100, (int) download.progress.get(download.progress.size() - 1));
        assertArrayEquals(content, Files.readAllBytes(new File(destPath).toPath()));

        // an error page is no file
        mServer.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        Download missing = new Download();
        FileUtils.downloadFile(mServer.url("/gone.bin").toString(), destPath, missing);
        assertTrue(missing.await().failed);
        assertFalse(missing.succeeded);
        // The failed 404 download leaves the earlier file at destPath untouched, so its bytes
        // still match content.
        assertArrayEquals(content, Files.readAllBytes(new File(destPath).toPath()));

        // With the server shut down the connection itself fails, and that must also end in
        // onDownloadFailed rather than a hang.
        mServer.shutdown();
        Download unreachable = new Download();
        FileUtils.downloadFile(mServer.url("/level.bin").toString(), destPath, unreachable);
        assertTrue(unreachable.await().failed);
    }

    /** What the folder holds once the download has deleted its temporary zip (it does so after telling its listener). */
    private static List<String> afterCleanUp(File folder) throws InterruptedException {
        // Polls every 20 ms, at most 100 times (about two seconds), until at most one entry is
        // left; if the temporary zip is still there after that, the listing is returned anyway and
        // the caller's assertion fails.
        for (int i = 0; i < 100 && folder.list().length > 1; i++) {
            Thread.sleep(20);
        }
        return Arrays.asList(folder.list());
    }

    @Test
    public void aZipIsDownloadedUnpackedAndItsTemporaryFileDeleted() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "levels");
        // Holds a directory entry pack/ and a file inside it; after extraction the target folder
        // should list only pack.
        mServer.enqueue(new MockResponse().setBody(new Buffer().write(zip("pack/", "", "pack/one.txt", "first level"))));
        Download download = new Download();
        FileUtils.downloadAndZipFile(mServer.url("/pack.zip").toString(), target.getPath(), download);
        assertTrue(download.await().succeeded);
        assertEquals("first level", new String(Files.readAllBytes(new File(target, "pack/one.txt").toPath()),
                StandardCharsets.UTF_8));
        assertEquals(Collections.singletonList("pack"), afterCleanUp(target));

        // an entry outside the target folder is refused
        mServer.enqueue(new MockResponse().setBody(new Buffer().write(zip("../escaped.txt", "outside"))));
        Download refused = new Download();
        FileUtils.downloadAndZipFile(mServer.url("/evil.zip").toString(), target.getPath(), refused);
        assertTrue(refused.await().failed);
        // The ../ entry would resolve to the parent of target, so the check looks there for the
        // escaped file.
        assertFalse(new File(target.getParentFile(), "escaped.txt").exists());
        // The refused archive adds nothing, and its temporary zip is removed too, leaving pack
        // alone.
        assertEquals(Collections.singletonList("pack"), afterCleanUp(target));

        // folders that have no entries of their own are made
        mServer.enqueue(new MockResponse().setBody(new Buffer().write(zip("deep/er/two.txt", "second level"))));
        Download nested = new Download();
        // A fresh folder, so deep and deep/er exist only if extraction creates them from the
        // file's path.
        File nestedTarget = new File(RuntimeEnvironment.getApplication().getFilesDir(), "nested");
        FileUtils.downloadAndZipFile(mServer.url("/nested.zip").toString(), nestedTarget.getPath(), nested);
        assertTrue(nested.await().succeeded);
        assertEquals("second level", new String(Files.readAllBytes(new File(nestedTarget, "deep/er/two.txt").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void thePreferenceHelpersKeepWhatTheyAreGiven() {
        // Each typed setter is read back with its matching getter under a different key, covering
        // string, boolean, long and int storage.
        BaseSharedPreferences.setString(BaseSharedPreferences.LAST_SCAN_JUNK, "today");
        BaseSharedPreferences.setBoolean(BaseSharedPreferences.IS_OPEN_NOTIFICATION, true);
        BaseSharedPreferences.setLong(BaseSharedPreferences.LAST_DAILY_REWARD, 1234567890123L);
        BaseSharedPreferences.setInt(BaseSharedPreferences.IS_SLIDE_TO_HOME_BOTTOM, 3);
        assertEquals("today", BaseSharedPreferences.getString(BaseSharedPreferences.LAST_SCAN_JUNK));
        assertTrue(BaseSharedPreferences.getBoolean(BaseSharedPreferences.IS_OPEN_NOTIFICATION));
        assertEquals(1234567890123L, BaseSharedPreferences.getLong(BaseSharedPreferences.LAST_DAILY_REWARD));
        assertEquals(3, BaseSharedPreferences.getInt(BaseSharedPreferences.IS_SLIDE_TO_HOME_BOTTOM));
        // before the SDK has a context they read as empty
        MobileSDKInitalCache.getInstance().setCtx(null);
        assertEquals("", BaseSharedPreferences.getString(BaseSharedPreferences.LAST_SCAN_JUNK));
        assertFalse(BaseSharedPreferences.getBoolean(BaseSharedPreferences.IS_OPEN_NOTIFICATION));
        assertEquals(0, BaseSharedPreferences.getInt(BaseSharedPreferences.IS_SLIDE_TO_HOME_BOTTOM));

        // This helper takes the application context directly and still stores and reads values
        // after the SDK cache's context was set to null above.
        SharePreferenceHelper helper = SharePreferenceHelper.getInstanse(RuntimeEnvironment.getApplication());
        helper.setSrvReportTime(99L);
        helper.setIntValue(SharePreferenceHelper.GAME_IS_ANTI, 2);
        helper.setBooleanValue(SharePreferenceHelper.MEDIA_SOURCE, true);
        helper.setStringValue(SharePreferenceHelper.GAMEBOX_USER_DID, "did-1");
        assertEquals(99L, helper.getSrvReportTime());
        assertEquals(2, helper.getIntValue(SharePreferenceHelper.GAME_IS_ANTI, 0));
        assertTrue(helper.getBooleanValue(SharePreferenceHelper.MEDIA_SOURCE, false));
        assertEquals("did-1", helper.getStringValue(SharePreferenceHelper.GAMEBOX_USER_DID, ""));
        // A key that was never written returns the supplied default.
        assertEquals("none", helper.getStringValue("missing", "none"));
    }

    @Test
    public void theDeviceTellsItsNetworkConfigAndMoneyUsers() {
        // The expected label depends on whether a VPN is seen: no VPN and no proxy gives
        // Without_NetHelper, a VPN alone gives VPN, and with https.proxyHost set the answer is
        // Proxy or VPN&Proxy.
        String vpn = DeviceHelper.checkForVPNConnectivity() ? "VPN" : "";
        assertEquals(vpn.isEmpty() ? "Without_NetHelper" : vpn, DeviceHelper.currentNetworkConfig());
        System.setProperty("https.proxyHost", "proxy.local");
        try {
            assertEquals(vpn.isEmpty() ? "Proxy" : "VPN&Proxy", DeviceHelper.currentNetworkConfig());
        } finally {
            // Cleared in finally so later tests do not inherit this proxy setting, even when the
            // assertion fails.
            System.clearProperty("https.proxyHost");
        }
        assertTrue(DeviceHelper.isMoneyUser("SelfTraffic"));
        assertFalse(DeviceHelper.isMoneyUser("organic"));
        assertEquals("US", DeviceHelper.currentCountry());
        assertTrue(DeviceHelper.isNetworkConnected(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aDeviceWithoutWifiStartsTheSdkAndNamesItsCarrier() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current wifi NetworkInfo is saved so it can be restored at the end of the test.
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Removing the wifi entry makes the device look as if it had no wifi.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Carrier X");
        // the SDK starts on this device
        Field isInit = DeviceHelper.class.getDeclaredField("sIsInit");
        isInit.setAccessible(true);
        isInit.setBoolean(null, false);
        DeviceHelper.init(context);
        assertEquals("Carrier X", DeviceHelper.currentCarrierName());
        // the SDK keeps this context: leave its device as it was for the later tests
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(telephony).setNetworkOperatorName("");
    }

    @Test
    public void stringsAreJoinedAndNumbersRead() {
        // A null element becomes an empty slot between separators, and a single element gets no
        // separator.
        assertEquals("a,,c", StringUtils.join(Arrays.asList("a", null, "c"), ","));
        assertEquals("only", StringUtils.join(Collections.singletonList("only"), ","));
        assertEquals("", StringUtils.join(Collections.emptyList(), ","));
        // The cast picks the Iterable overload; a null collection gives null, not an empty string.
        assertNull(StringUtils.join((Iterable<?>) null, ","));
        assertEquals(42, StringUtils.str2int("42", -1));
        // Text that is not a whole number, and null, both yield the given default.
        assertEquals(-1, StringUtils.str2int("4x2", -1));
        assertEquals(-1, StringUtils.str2int(null, -1));
        // Whitespace-only text counts as empty.
        assertTrue(StringUtils.isEmpty("  "));
    }

    @Test
    public void theAdvertisingIdReachesItsListener() throws Exception {
        // Released by either callback, so a failure also ends the wait; id[0] then stays null and
        // the length check throws.
        final CountDownLatch got = new CountDownLatch(1);
        // A one-element array lets the anonymous listener write the id back to the test.
        final String[] id = new String[1];
        Context context = RuntimeEnvironment.getApplication();
        GooglePlayServiceHelper.getInstance().getAdvertisingId(context, new GooglePlayAdvertiseIdListener() {
            @Override
            public void onGooglePlayAdvertiseIdGet(String adId, boolean isLimitAdTracking) {
                id[0] = adId;
                got.countDown();
            }

            @Override
            public void onFailed() {
                got.countDown();
            }
        });
        assertTrue(got.await(5, TimeUnit.SECONDS));
        // The id must be 36 characters long and must be kept, so that currentAdvertiseId returns
        // the same value afterwards.
        assertEquals(36, id[0].length());
        assertEquals(id[0], GooglePlayServiceHelper.getInstance().currentAdvertiseId());
        assertFalse(GooglePlayServiceHelper.getInstance().getIsLAT());
    }
}
