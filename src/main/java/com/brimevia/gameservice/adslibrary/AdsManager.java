/*
 * Coordinates native-ad loading and caching per placement key, with one instance shared through
 * getInstance. Callers run init, then configurePlacementModels (plus optional cache and priority
 * setup), then fetch ads. A fetch reads the cache; when the cache asks for more ads, a background
 * task resolves placement ids through the dispatcher and posts loads to the main thread. Loaded
 * ads come back through onAdLoaded. There they either go straight to a waiting fetch callback or
 * are image-prefetched and cached, and then more loading is requested. A session id, bumped by
 * restart, lets late tasks and load results from a previous session be dropped.
 */
package com.brimevia.gameservice.adslibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;
import com.brimevia.gameservice.adslibrary.translator.AdsCacheCenter;
import com.brimevia.gameservice.adslibrary.translator.INativeAdLoader;
import com.brimevia.gameservice.adslibrary.translator.NativeAdsLoader;
import com.brimevia.gameservice.adslibrary.translator.PlacementDispatcher;
import com.brimevia.gameservice.adslibrary.util.AdCallback;
import com.brimevia.gameservice.common.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Core class of AdsSDK, it's responsible for management tasks, and host the shared caching mechanism
 */
public class AdsManager implements INativeAdLoader {

    public static final String TAG = AdsManager.class.getName();

    public static final String FETCH_TYPE_WITH_CACHE = "FETCH_TYPE_WITH_CACHE";
    /**
     * Default for PlacementModel.maxImpressionCount when a model never sets its own value.
     */
    public static final int DEFAULT_MAX_IMPRESSION_COUNT = -1;

    private static AdsManager adsManager;
    /**
     * Holds the string values of the four AdsPlatform constants, so isAdPlatformSupport matches
     * exact, case-sensitive strings such as "admob", not enum names such as "Admob".
     */
    private static Set<String> supportPlatforms = new HashSet<>();

    static {
        supportPlatforms.add(AdsPlatform.Facebook.getValue());
        supportPlatforms.add(AdsPlatform.MoPub.getValue());
        supportPlatforms.add(AdsPlatform.Admob.getValue());
        supportPlatforms.add(AdsPlatform.Altamob.getValue());
    }


    public boolean isAdPlatformSupport(String adPlatform) {
        return supportPlatforms.contains(adPlatform);
    }
    public boolean isSdkInitialized() {
        // Needs both init (context set) and a non-empty placement table in the current dispatcher.
        return mContext != null && !placementDispatcher.platformPlacementInfoTable.isEmpty();
    }

    public void restart() {
        // The increment makes every pending loader task and every load callback carrying the old
        // id a no-op. The context survives, but placement models, cache and priority settings went
        // to the replaced objects and must be configured again.
        synchronized(lock) {
            ++currentSessionId;
            placementDispatcher = new PlacementDispatcher();
            adsCacheCenter = new AdsCacheCenter();
            nativeAdsLoader = new NativeAdsLoader();

            reformedAdFetchBlock.clear();
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Captured by each loader task and passed to the ad loader; compared on the way back to
     * discard stale results.
     */
    private int currentSessionId = 1;

    private Handler mHandler;
    private PlacementDispatcher placementDispatcher;
    private AdsCacheCenter adsCacheCenter;
    private NativeAdsLoader nativeAdsLoader;
    private Context mContext;
    private Map<String, AdCallback<ReformedNativeAd>> reformedAdFetchBlock;
    /**
     * Aliases this, so synchronized(lock) blocks and the synchronized methods share one monitor.
     */
    private final Object lock = this;

    public AdsManager() {
        // Bound to the main looper so ad loads and callback delivery can be moved onto the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
        placementDispatcher = new PlacementDispatcher();
        adsCacheCenter = new AdsCacheCenter();
        nativeAdsLoader = new NativeAdsLoader();
        reformedAdFetchBlock = new HashMap<>();
    }

    public static AdsManager getInstance() {
        // Lazily creates the single shared instance on first call.
        if(null == adsManager) {
            adsManager = new AdsManager();
        }
        return adsManager;
    }

    /**
     * Initialize Ads sdk. Admob is initialized here with its app id.
     * @param applicationContext
     * @param appBundles
     */
    public void init(Context applicationContext, Map<AdsPlatform, AppBundle> appBundles) {
        // Stores the application context, not the passed one, so an activity is not retained.
        mContext = applicationContext.getApplicationContext();

        for(AdsPlatform adsPlatform : appBundles.keySet()) {

            // Only the Admob entry is acted on here, using its appId; other platforms' bundles and
            // all appKey values are ignored by this method.
            if(adsPlatform == AdsPlatform.Admob) {
                MobileAds.initialize(applicationContext, appBundles.get(adsPlatform).appId);
            }

        }
    }

    /**
     * You need to configure placement models first, otherwise, you won't be able to fetch any ads
     * @param placementModels
     */
    public void configurePlacementModels(List<PlacementModel> placementModels) {
        if (null == placementModels)  {
            throw new NullPointerException("The placement models can't be null.");
        }

        placementDispatcher.configurePlacementModels(placementModels);
    }

    /**
     * Configure primary cache directory and limit. Eg: How much images can this directory host at most.
     * @param cacheDir
     * @param cacheLimit
     */
    public void configurePrimaryCache(String cacheDir, int cacheLimit) {
        adsCacheCenter.configurePrimaryCache(cacheDir, cacheLimit);
    }

    /**
     * Set priority of platforms, you can adjust AdsPlatform enum to your needs.
     * @param priorities
     */
    public void setPriority(List<AdsPlatform> priorities) {
        adsCacheCenter.setPriority(priorities);
    }

    /**
     * Attempt to fetch configurated placement models at a certain placement and load ads.
     * @param placementKey
     */
    private void startLoaderAtPlacementAndEnqueueKey(final String placementKey, final List<AdsPlatform> adsPlatforms) {
        // Silently does nothing before init, so fetches made earlier never trigger loading.
        if (null == mContext) {
            return;
        }

        // Read on the calling thread so that a restart happening before the background task runs
        // makes the task skip its work.
        final int sessionId = currentSessionId;

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (sessionId == currentSessionId) {
                        for (final AdsPlatform adsPlatform : adsPlatforms) {
                            // One lookup per requested platform; a platform with no placement id
                            // for this key is skipped.
                            final String placementId = placementDispatcher.getPlacementIdsAndEnqueueKey(placementKey, adsPlatform);

                            if (!TextUtils.isEmpty(placementId)) {
                                // The dispatcher lookup runs off the main thread under the lock,
                                // while the actual load is posted back to the main thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadAdAtPlacement(adsPlatform, placementId, placementKey, sessionId);
                                    }
                                });
                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Load native ad.
     * @param adsPlatform
     * @param placementId
     * @param placementKey
     */
    private void loadAdAtPlacement(AdsPlatform adsPlatform, String placementId, String placementKey, int sessionId) {
        // The loader is shared, so each load re-registers the listener with the latest session id
        // before starting.
        nativeAdsLoader.setOnAdsLoadListener(this, sessionId);
        nativeAdsLoader.loadAds(mContext, placementId, placementKey, adsPlatform);
    }

    /**
     * Get a maximum amount of ReformedNativeAd from cache
     * @param placementKey
     * @param numbersOfAds
     * @return A list of ReformedNativeAds.
     */
    private List<ReformedNativeAd> batchFetchNativeAdsAtPlacement(final String placementKey, int numbersOfAds) {
        // The callback starts loading for whatever platforms the cache reports, so reading from
        // the cache can also refill it.
        return adsCacheCenter.getNativeAdsFromCacheWithCount(numbersOfAds, placementKey, new AdCallback<List<AdsPlatform>>() {
            @Override
            public void handle(List<AdsPlatform> adsPlatforms) {
                AdsManager.this.startLoaderAtPlacementAndEnqueueKey(placementKey, adsPlatforms);
            }
        });
    }

    /**
     * Need to use this method to fetch preload cached data. Will also check if need to load.
     * @param placementKey placementKey.
     * @return
     */
    public ReformedNativeAd fetchPreloadAdForPlacement(String placementKey) {
        // Asks the cache for at most one ad; returns it, or null on a miss.
        List<ReformedNativeAd> ads = batchFetchNativeAdsAtPlacement(placementKey, 1);

        if (!ads.isEmpty()) {
            return ads.get(0);
        }

        return null;
    }

    private synchronized void fetchAdForPlacement(String placementKey, AdCallback<ReformedNativeAd> callback) {
        // Unregistered keys do nothing at all, and the callback is never called.
        if (isPlacementKeyAvialable(placementKey)) {
            ReformedNativeAd reformedNativeAd = fetchPreloadAdForPlacement(placementKey);

            if (null == reformedNativeAd) {
                // On a miss the callback waits for onAdLoaded; a second fetch on the same key
                // replaces the first callback, which then never fires.
                reformedAdFetchBlock.put(placementKey, callback);
            }else {
                if (null != callback) {
                    // On a hit the callback runs synchronously on the caller's thread; a null
                    // callback is allowed and just skips delivery.
                    callback.handle(reformedNativeAd);
                }

            }
        }
    }

    /**
     * Fetch a ReformedNativeAd from cache.
     * @param placementKey
     * @param callback
     */
    public void fetchNativeAd(String placementKey, AdCallback<ReformedNativeAd> callback) {
        fetchAdForPlacement(placementKey, callback);
    }

    private boolean isPlacementKeyRegister(String placementKey) {
        boolean ret = false;

        // Each platform's map is searched for this key; the key counts as registered if any
        // platform has a non-empty entry for it.
        for(Map<String, String> placementKeys : placementDispatcher.platformPlacementInfoTable.values()) {
            if(!TextUtils.isEmpty(placementKeys.get(placementKey))) {
                ret = true;
                break;
            }

        }

        return ret;
    }

    public boolean isPlacementKeyAvialable(String placementKey) {
        return isPlacementKeyRegister(placementKey);
    }

    public boolean IsPlacementKeyFilled(String placementKey) {
        return adsCacheCenter.IsPlacementKeyFilled(placementKey);
    }

    @Override
    public synchronized void onAdLoaded(final ReformedNativeAd reformedNativeAd, int sessionId) {
        // Results from a session ended by restart are dropped.
        if(currentSessionId != sessionId) {
            return;
        }

        // Matches the loaded ad back to the key queued for its placement id and platform; no match
        // means the ad is discarded.
        final String placementKey = placementDispatcher.dequeuePlacementKeyById(reformedNativeAd.getPlacementId(), reformedNativeAd.getAdsPlatform());

        if(TextUtils.isEmpty(placementKey)) {
            return;
        }

        reformedNativeAd.setPlacementKey(placementKey);

        final AdCallback<ReformedNativeAd> reformedNativeAdAdCallback = reformedAdFetchBlock.get(placementKey);
        if(null != reformedNativeAdAdCallback) {
            // Delivery is always on the main thread: posted when called from another thread,
            // direct otherwise.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reformedNativeAdAdCallback.handle(reformedNativeAd);
                    }
                });
            }else {
                reformedNativeAdAdCallback.handle(reformedNativeAd);
            }
            // Removed right away so the next ad loaded for this key goes to the cache rather than
            // to this callback.
            reformedAdFetchBlock.remove(placementKey);

            List<AdsPlatform> adsPlatforms = new ArrayList<>();
            adsPlatforms.add(reformedNativeAd.getAdsPlatform());
            // After serving a waiting fetch, asks the cache which platforms still need ads here
            // and starts loading them.
            this.startLoaderAtPlacementAndEnqueueKey(placementKey, adsCacheCenter.getDemandLoadingPlatformsAtPlacement(placementKey, adsPlatforms));
        }else {

            String coverUrl = reformedNativeAd.getCoverUrl();
            String iconUrl = reformedNativeAd.getIconUrl();
            if (!TextUtils.isEmpty(coverUrl)) {
                // Picasso fetch warms its image cache for the cover and icon so showing the cached
                // ad later needs no download.
                Picasso.with(mContext).load(coverUrl).fetch();
            }

            if (!TextUtils.isEmpty(iconUrl)) {
                Picasso.with(mContext).load(iconUrl).fetch();
            }

            adsCacheCenter.saveNativeAdToCache(reformedNativeAd);

            List<AdsPlatform> adsPlatforms = new ArrayList<>();
            adsPlatforms.add(reformedNativeAd.getAdsPlatform());
            List<AdsPlatform> adsNeedLoadAtPlacements = adsCacheCenter.getDemandLoadingPlatformsAtPlacement(placementKey, adsPlatforms);

            if (adsNeedLoadAtPlacements.isEmpty()) {
                // When the cache wants no more platforms, the same placement id is reloaded
                // directly through the loader if the dispatcher still lists it, skipping the
                // background dispatcher step.
                AdsPlatform adsPlatform = placementDispatcher.getPlatformWithPlacementIdStillInQueue(reformedNativeAd.getPlacementId());
                if(null != adsPlatform) {
                    nativeAdsLoader.loadAds(mContext, reformedNativeAd.getPlacementId(), placementKey, adsPlatform);
                }
            }else {

                this.startLoaderAtPlacementAndEnqueueKey(placementKey, adsNeedLoadAtPlacements);
            }
        }
    }

    @Override
    public void onAdLoadFailed(ReformedNativeAd reformedNativeAd, int sessionId) {

    }

    /**
     * Call this after you have added ad view to your UI
     * @param ad ReformedNativeAd fetched from cache
     * @param view A view which you want
     * @param nativeAdViewList A list of view which is displayed on the ad.
     */
    public void registerViewForInteraction(ReformedNativeAd ad, View view, List<View> nativeAdViewList) {
        ad.registerViewForInteraction(view, nativeAdViewList);
    }

    /**
     * Need to trigger this method when call back `onLoggingImpression` is triggered.
     * @param ads
     */
    public void impressNativeAd(ReformedNativeAd ads) {
        if(null != ads) {
            // Null ads are ignored; otherwise the dispatcher counts the impression against the
            // ad's platform before the ad records it.
            placementDispatcher.overlayImpressions(ads.getAdsPlatform());
            ads.impression();
        }
    }

    public synchronized void unregisterAdObserver(String placementKey) {
        // Drops a pending fetch callback, so an ad loaded later for this key is cached instead of
        // delivered.
        if (reformedAdFetchBlock.containsKey(placementKey)) {
            reformedAdFetchBlock.remove(placementKey);
        }
    }

}
