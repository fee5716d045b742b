/*
 * Robolectric tests of the native-ads layer. Some drive it from the UnityUtil calls a game makes,
 * some through AdsManager directly, and some exercise PlacementDispatcher, NativeAdsLoader and
 * AdsCacheCenter on their own. @Before restarts the AdsManager singleton, so no placements or
 * cached ads carry over between tests. Tests that need the manager configure it through setUpAds:
 * one Admob bundle, the given placement models, and Facebook ahead of Admob in priority. Loads
 * finish on other threads and post back to the main looper. The helpers therefore alternate idling
 * the looper with short sleeps, polling a bounded number of rounds rather than waiting a fixed
 * time.
 */
package com.brimevia.gameservice.adslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimevia.gameservice.R;
import com.brimevia.gameservice.UnityTest;
import com.brimevia.gameservice.adslibrary.categories.Admob;
import com.brimevia.gameservice.adslibrary.categories.Facebook;
import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;
import com.brimevia.gameservice.adslibrary.translator.AdsCacheCenter;
import com.brimevia.gameservice.adslibrary.translator.INativeAdLoader;
import com.brimevia.gameservice.adslibrary.translator.NativeAdsLoader;
import com.brimevia.gameservice.adslibrary.translator.PlacementDispatcher;
import com.brimevia.gameservice.adslibrary.util.AdCallback;
import com.brimevia.gameservice.adslibrary.util.CommonUtils;
import com.brimevia.gameservice.service.tbc.UnityUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdsTest extends UnityTest {
    /**
     * Config in the shape initNativeAds reads: per platform, an enable flag, a priority (fb 1,
     * admob 2), an app id, and a map from placement key to placement id. so_reward has an id only
     * under fb.
     */
    private static final String CONFIG = "{\"native_ads_config\":{"
            + "\"fb\":{\"enable\":true,\"priority\":1,\"config\":{\"app_id\":\"fb-app\"},"
            + "\"placement\":{\"plane_box\":\"fb-plane\",\"so_reward\":\"fb-so\"}},"
            + "\"admob\":{\"enable\":true,\"priority\":2,\"config\":{\"app_id\":\"admob-app\"},"
            + "\"placement\":{\"plane_box\":\"admob-plane\"}}}}";

    private AdsManager mAds;

    @Before
    public void restartAds() {
        mAds = AdsManager.getInstance();
        // The same singleton serves every test in the JVM; restart is what returns it to the
        // uninitialised state aHostAppSetsTheAdsSdkUp checks.
        mAds.restart();
    }

    /**
     * maxImpressionCount -1 is passed where no limit is wanted; 1 allows a single impression,
     * which the dispatcher and impression tests depend on.
     */
    private static PlacementModel model(String key, String id, AdsPlatform platform, int maxImpressionCount) {
        PlacementModel model = new PlacementModel();
        model.setPlacementKey(key);
        model.setPlacementId(id);
        model.setAdsPlatform(platform);
        model.setMaxImpressionCount(maxImpressionCount);
        return model;
    }

    /** Sets the ads SDK up as a host app does. */
    private void setUpAds(PlacementModel... models) {
        Map<AdsPlatform, AppBundle> bundles = new HashMap<>();
        // Only Admob gets an app bundle, with null as its second argument; Facebook placements
        // still load without one here.
        bundles.put(AdsPlatform.Admob, new AppBundle("admob-app", null));
        mAds.init(mActivity, bundles);
        mAds.configurePlacementModels(Arrays.asList(models));
        // The cache tests show this order is also the order in which platforms are asked to load.
        mAds.setPriority(Arrays.asList(AdsPlatform.Facebook, AdsPlatform.Admob));
    }

    /** Lets the background loaders and the main looper run a while. */
    private static void runLoaders(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the loader threads time to post results before the next drain.
            Thread.sleep(20);
        }
    }

    private void awaitFilled(String placementKey) throws InterruptedException {
        // At most 250 rounds of about 20 ms, roughly five seconds, before the assert reports the
        // placement unfilled.
        for (int i = 0; i < 250 && !mAds.IsPlacementKeyFilled(placementKey); i++) {
            runLoaders(1);
        }
        assertTrue(placementKey + " not filled", mAds.IsPlacementKeyFilled(placementKey));
    }

    /**
     * Keeps every ad delivered; await insists on exactly one, so a duplicate delivery fails the
     * test.
     */
    private static class Fetched implements AdCallback<ReformedNativeAd> {
        final List<ReformedNativeAd> ads = new ArrayList<>();

        @Override
        public void handle(ReformedNativeAd ad) {
            ads.add(ad);
        }

        ReformedNativeAd await() throws InterruptedException {
            for (int i = 0; i < 250 && ads.isEmpty(); i++) {
                runLoaders(1);
            }
            assertEquals(1, ads.size());
            return ads.get(0);
        }
    }

    @Test
    public void unityShowsACachedNativeAdAndHearsOfItsShowClickAndEnd() throws Exception {
        UnityUtil.initNativeAds(CONFIG);
        awaitFilled("plane_box");
        assertTrue(UnityUtil.IsNativeAdFilled("plane_box"));
        assertFalse(UnityUtil.IsNativeAdFilled("so_reward"));

        // The ad is shown in a dialog whose rl_container holds the card filled by an AdHolder.
        UnityUtil.showNativeAd("{\"ad_place\":\"plane_box\",\"good_user_style\":true}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View card = dialog.findViewById(R.id.rl_container);
        // Both texts carry the placement id fb-plane, so the Facebook ad, first in priority, is
        // the one shown.
        assertEquals("Test ad fb-plane", ((TextView) card.findViewById(R.id.ad_title_tv)).getText().toString());
        TextView callToAction = (TextView) card.findViewById(R.id.ad_action_btn);
        assertEquals("Install fb-plane", callToAction.getText().toString());
        // awaitUnity returns the first OnNativeAdShow message; its JSON names the placement key
        // and the platform as the config's string "fb".
        JsonObject shown = JsonParser.parseString(awaitUnity("OnNativeAdShow")).getAsJsonObject();
        assertEquals("plane_box", shown.get("placement_key").getAsString());
        assertEquals("fb", shown.get("platform").getAsString());

        callToAction.performClick();
        // The click message repeats the show JSON exactly.
        assertEquals(shown, JsonParser.parseString(awaitUnity("OnNativeAdClick")));
        UnityUtil.DismissNativeAdDialog();
        // OnNativeAdFinished carries an empty text.
        assertEquals("", awaitUnity("OnNativeAdFinished"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aHostAppSetsTheAdsSdkUp() {
        assertTrue(mAds.isAdPlatformSupport("fb"));
        // isAdPlatformSupport takes the config's platform strings and answers before init.
        assertFalse(mAds.isAdPlatformSupport("unity_ads"));
        assertFalse(mAds.isSdkInitialized());
        setUpAds(model("plane_box", "fb-plane", AdsPlatform.Facebook, -1));
        assertTrue(mAds.isSdkInitialized());
        assertTrue(mAds.isPlacementKeyAvialable("plane_box"));
        assertFalse(mAds.isPlacementKeyAvialable("chest"));
        mAds.restart();
        assertFalse(mAds.isSdkInitialized());
        try {
            // A null model list must throw NullPointerException and leave the manager
            // uninitialised, not half set up.
            mAds.configurePlacementModels(null);
            fail("null placement models taken");
        } catch (NullPointerException expected) {
            assertFalse(mAds.isSdkInitialized());
        }
    }

    @Test
    public void adsAreLoadedCachedAndHandedOut() throws Exception {
        setUpAds(model("plane_box", "fb-plane", AdsPlatform.Facebook, -1),
                model("chest", "admob-chest", AdsPlatform.Admob, -1));
        // With a primary capacity of 1, handing out the one cached ad empties plane_box and starts
        // a refill.
        mAds.configurePrimaryCache("plane_box", 1);
        Fetched fetched = new Fetched();
        mAds.fetchNativeAd("plane_box", fetched);
        ReformedNativeAd ad = fetched.await();
        assertEquals("plane_box", ad.getPlacementKey());
        assertEquals(AdsPlatform.Facebook, ad.getAdsPlatform());
        assertEquals("Test ad fb-plane", ad.getTitle());

        // the placement is refilled once an ad is handed out
        awaitFilled("plane_box");
        // The refilled ad again comes from the fb-plane id.
        assertEquals("fb-plane", mAds.fetchPreloadAdForPlacement("plane_box").getPlacementId());

        // an observer that is gone leaves its ad to the cache
        Fetched gone = new Fetched();
        mAds.fetchNativeAd("chest", gone);
        // Unregistering right after the request, before any loader runs, leaves the loaded ad with
        // no observer; it stays cached, which awaitFilled then sees.
        mAds.unregisterAdObserver("chest");
        awaitFilled("chest");
        assertTrue(gone.ads.isEmpty());

        // the loads leave no pool thread running a looper
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().startsWith("pool-")) {
                for (StackTraceElement frame : thread.getValue()) {
                    assertFalse(thread.getKey().getName(), frame.getClassName().equals(Looper.class.getName()));
                }
            }
        }
    }

    @Test
    public void shownAdsAreRegisteredAndCountAgainstTheImpressionLimit() throws Exception {
        setUpAds(model("so_reward", "admob-so", AdsPlatform.Admob, 1));
        RelativeLayout layout = new RelativeLayout(mActivity);
        // displaySoAdView adds the card as layout's first child and reports the show to Unity.
        CommonUtils.displaySoAdView(mActivity, layout, "so_reward");
        JsonObject shown = JsonParser.parseString(awaitUnity("OnNativeAdShow")).getAsJsonObject();
        assertEquals("admob", shown.get("platform").getAsString());
        TextView title = (TextView) layout.getChildAt(0).findViewById(R.id.ad_title_tv);
        assertEquals("Test ad admob-so", title.getText().toString());
        // A click on the title yields OnNativeAdClick with the show JSON.
        title.performClick();
        assertEquals(shown, JsonParser.parseString(awaitUnity("OnNativeAdClick")));

        // AdMob had its one impression: nothing more is loaded for it
        runLoaders(25);
        // 25 rounds of about 20 ms give loaders time to refill; the placement must stay empty once
        // its one impression is used.
        assertFalse(mAds.IsPlacementKeyFilled("so_reward"));
    }

    @Test
    public void theDispatcherQueuesKeysByIdAndPlatformUpToTheImpressionLimit() {
        PlacementDispatcher dispatcher = new PlacementDispatcher();
        // chest and plane_box share fb-1 on Facebook, and plane_box also has ad-1 on Admob with a
        // limit of one.
        dispatcher.configurePlacementModels(Arrays.asList(model("plane_box", "fb-1", AdsPlatform.Facebook, -1),
                model("chest", "fb-1", AdsPlatform.Facebook, -1), model("plane_box", "ad-1", AdsPlatform.Admob, 1)));
        // An unknown key, or a platform with no model for the key, gives an empty string rather
        // than null.
        assertEquals("", dispatcher.getPlacementIdsAndEnqueueKey("nowhere", AdsPlatform.Facebook));
        assertEquals("", dispatcher.getPlacementIdsAndEnqueueKey("plane_box", AdsPlatform.MoPub));
        assertEquals("fb-1", dispatcher.getPlacementIdsAndEnqueueKey("chest", AdsPlatform.Facebook));
        assertEquals("fb-1", dispatcher.getPlacementIdsAndEnqueueKey("plane_box", AdsPlatform.Facebook));
        // ad-1 is in no platform's queue until its key is enqueued on the next line.
        assertNull(dispatcher.getPlatformWithPlacementIdStillInQueue("ad-1"));
        assertEquals("ad-1", dispatcher.getPlacementIdsAndEnqueueKey("plane_box", AdsPlatform.Admob));
        assertEquals(AdsPlatform.Admob, dispatcher.getPlatformWithPlacementIdStillInQueue("ad-1"));

        // Keys come back per id and platform in the order they were enqueued (chest, then
        // plane_box), then an empty string once drained.
        assertEquals("chest", dispatcher.dequeuePlacementKeyById("fb-1", AdsPlatform.Facebook));
        assertEquals("plane_box", dispatcher.dequeuePlacementKeyById("fb-1", AdsPlatform.Facebook));
        assertEquals("", dispatcher.dequeuePlacementKeyById("fb-1", AdsPlatform.Facebook));

        // One impression each: Admob reaches its limit of 1, so ad-1 is no longer handed out,
        // while Facebook's -1 keeps fb-1 available.
        dispatcher.overlayImpressions(AdsPlatform.Admob);
        dispatcher.overlayImpressions(AdsPlatform.Facebook);
        assertEquals("", dispatcher.getPlacementIdsAndEnqueueKey("plane_box", AdsPlatform.Admob));
        assertEquals("fb-1", dispatcher.getPlacementIdsAndEnqueueKey("plane_box", AdsPlatform.Facebook));
    }

    @Test
    public void theLoaderRefusesASecondLoadOfAPlacementWhileOneRuns() throws Exception {
        final List<ReformedNativeAd> loaded = new ArrayList<>();
        final List<ReformedNativeAd> failed = new ArrayList<>();
        NativeAdsLoader loader = new NativeAdsLoader();
        loader.setOnAdsLoadListener(new INativeAdLoader() {
            @Override
            public void onAdLoaded(ReformedNativeAd nativeAd, int sessionId) {
                loaded.add(nativeAd);
            }

            @Override
            public void onAdLoadFailed(ReformedNativeAd nativeAd, int sessionId) {
                failed.add(nativeAd);
            }
        }, 1);
        loader.loadAds(mActivity, "fb-1", "plane_box", AdsPlatform.Facebook);
        // A second load of the same placement while the first is pending is refused, so one looper
        // drain yields one ad.
        loader.loadAds(mActivity, "fb-1", "plane_box", AdsPlatform.Facebook);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        // Once the first load has finished, a new load of the same placement is accepted.
        loader.loadAds(mActivity, "fb-1", "plane_box", AdsPlatform.Facebook);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loaded.size());

        // a platform that fails to fill tells the listener
        ReformedNativeAd unfilled = cachedAd(mActivity, AdsPlatform.Facebook);
        // The two-argument failure with a reason reaches the listener with the same ad object.
        loader.onAdLoadFailed(unfilled, "no fill");
        assertEquals(Collections.singletonList(unfilled), failed);
    }

    private static ReformedNativeAd cachedAd(Context context, AdsPlatform platform) {
        // Builds an ad object without loading it; the cache tests need only its platform and the
        // placement key plane_box.
        ReformedNativeAd ad = platform == AdsPlatform.Facebook ? new Facebook(context, "fb-1") : new Admob(context, "ad-1");
        ad.setPlacementKey("plane_box");
        return ad;
    }

    @Test
    public void theCacheKeepsItsCapacityInPriorityOrderAndRefillsFromTheSecondary() {
        AdsCacheCenter cache = new AdsCacheCenter();
        cache.setPriority(Arrays.asList(AdsPlatform.Facebook, AdsPlatform.Admob));
        cache.configurePrimaryCache("plane_box", 2);
        // With the cache empty, every platform is in demand, in priority order.
        assertEquals(Arrays.asList(AdsPlatform.Facebook, AdsPlatform.Admob),
                cache.getDemandLoadingPlatformsAtPlacement("plane_box", null));

        ReformedNativeAd admob1 = cachedAd(mActivity, AdsPlatform.Admob);
        cache.saveNativeAdToCache(admob1);
        // room left: both platforms; a better platform would also replace
        assertEquals(Arrays.asList(AdsPlatform.Facebook, AdsPlatform.Admob),
                cache.getDemandLoadingPlatformsAtPlacement("plane_box", null));
        ReformedNativeAd facebook1 = cachedAd(mActivity, AdsPlatform.Facebook);
        cache.saveNativeAdToCache(facebook1);
        // full: only a better platform than the last
        assertEquals(Collections.singletonList(AdsPlatform.Facebook),
                cache.getDemandLoadingPlatformsAtPlacement("plane_box", null));
        ReformedNativeAd facebook2 = cachedAd(mActivity, AdsPlatform.Facebook);
        cache.saveNativeAdToCache(facebook2);
        // facebook2 pushes admob1 out to the secondary cache; with two Facebook ads no platform
        // ranks higher, so none is demanded.
        assertTrue(cache.getDemandLoadingPlatformsAtPlacement("plane_box", null).isEmpty());
        // A further Admob ad saved while the primary is full.
        cache.saveNativeAdToCache(cachedAd(mActivity, AdsPlatform.Admob));

        final List<List<AdsPlatform>> demanded = new ArrayList<>();
        List<ReformedNativeAd> taken = cache.getNativeAdsFromCacheWithCount(1, "plane_box",
                new AdCallback<List<AdsPlatform>>() {
                    @Override
                    public void handle(List<AdsPlatform> platforms) {
                        demanded.add(platforms);
                    }
                });
        // facebook1 leaves; admob1, the earlier displaced ad, refills the slot rather than the
        // Admob ad saved after it. The primary now ends in Admob, so Facebook is demanded.
        assertEquals(Collections.singletonList(facebook1), taken);
        // the displaced AdMob ad came back from the secondary cache
        assertEquals(Collections.singletonList(Collections.singletonList(AdsPlatform.Facebook)), demanded);
        // What remains, in priority order, is facebook2 then the refilled admob1.
        assertEquals(Arrays.asList(facebook2, admob1), cache.getNativeAdsFromCacheWithCount(2, "plane_box",
                new AdCallback<List<AdsPlatform>>() {
                    @Override
                    public void handle(List<AdsPlatform> platforms) {
                    }
                }));
        // A placement with no configured cache reports unfilled instead of throwing.
        assertFalse(cache.IsPlacementKeyFilled("chest"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void facebookAndAdmobAdsLeaveBothCachesThirtyMinutesAfterTheOldestWasCached() throws Exception {
        AdsCacheCenter cache = new AdsCacheCenter();
        cache.setPriority(Arrays.asList(AdsPlatform.Facebook, AdsPlatform.Admob));
        cache.configurePrimaryCache("plane_box", 1);
        AdCallback<List<AdsPlatform>> ignored = new AdCallback<List<AdsPlatform>>() {
            @Override
            public void handle(List<AdsPlatform> platforms) {
            }
        };
        cache.saveNativeAdToCache(cachedAd(mActivity, AdsPlatform.Facebook));
        // that ad was cached 31 minutes ago
        Field cacheTimes = AdsCacheCenter.class.getDeclaredField("placementAdCacheTimeMap");
        cacheTimes.setAccessible(true);
        ((Map<String, Long>) cacheTimes.get(cache)).put("plane_box", System.currentTimeMillis() - 31 * 60 * 1000);
        // a newer ad goes to the secondary cache and does not make the old one young again
        cache.saveNativeAdToCache(cachedAd(mActivity, AdsPlatform.Facebook));
        // The primary ad's time is 31 minutes old, so the take returns nothing, and the secondary
        // Facebook ad goes with it.
        assertTrue(cache.getNativeAdsFromCacheWithCount(1, "plane_box", ignored).isEmpty());

        ReformedNativeAd fresh = cachedAd(mActivity, AdsPlatform.Admob);
        cache.saveNativeAdToCache(fresh);
        // An Admob ad saved after the purge is handed out normally.
        assertEquals(Collections.singletonList(fresh), cache.getNativeAdsFromCacheWithCount(1, "plane_box", ignored));
        // nothing expired came back from the secondary cache
        assertTrue(cache.getNativeAdsFromCacheWithCount(1, "plane_box", ignored).isEmpty());
    }

    @Test
    public void restartDropsTheOldSessionsLoads() throws Exception {
        setUpAds(model("plane_box", "fb-plane", AdsPlatform.Facebook, -1));
        Fetched old = new Fetched();
        mAds.fetchNativeAd("plane_box", old);
        // Polls until the main looper has queued work, so restart lands while a load is in flight.
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        assertFalse("no load started", shadowOf(Looper.getMainLooper()).isIdle());
        // After restart and a fresh setup, the old load's result must reach neither the old
        // observer nor the new cache.
        mAds.restart();
        setUpAds(model("plane_box", "fb-plane", AdsPlatform.Facebook, -1));
        runLoaders(25);
        assertTrue(old.ads.isEmpty());
        assertFalse(mAds.IsPlacementKeyFilled("plane_box"));
    }
}
