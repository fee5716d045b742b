package com.brimevia.gameservice.adslibrary.translator;

import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;
import com.brimevia.gameservice.adslibrary.util.AdCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 原生广告缓存中心：以placementKey为标识，存放广告位下的多平台广告。
 * 把{@link ReformedNativeAd}对象缓存至管理中心。若超出primaryMap缓存上限，则放置到secondaryMap二级缓存中。
 * 每当primaryMap广告对象被消费后，则把secondaryMap二级缓存填补至primaryMap一级缓存中。
 */

public class AdsCacheCenter {


    /**
     * 一级缓存，当一级缓存不足时，优先查找二级缓存进行填充
     */
    private Map<String, List<ReformedNativeAd>> primaryAdCacheMap = new HashMap<>();
    /**
     * Overflow ads per placement key. They move into the primary list as primary ads are taken.
     */
    private Map<String, List<ReformedNativeAd>> secondaryAdCacheMap = new HashMap<>();
    /**
     * Primary capacity per placement key. A missing entry counts as 0 when saving, but
     * getDemandLoadingPlatformsAtPlacement sets it to 1.
     */
    private Map<String, Integer> cacheCapacity = new HashMap<>();
    /**
     * A lower index means higher priority. A platform missing from the table gets index -1 and
     * sorts ahead of every listed one.
     */
    private List<AdsPlatform> platformPriorityTable = new ArrayList<>();

    /**
     * 30 minutes in milliseconds: 30*60*1000 = 1,800,000.
     */
    private static final long MAX_FB_CACHE_TIME=30*60*1000;

    /**
     * Time the first Facebook or Admob ad was cached, per placement key. Expiry is measured from
     * this time, not per ad.
     */
    private Map<String, Long> placementAdCacheTimeMap=new HashMap<>();


    public void configurePrimaryCache(String placementKey, int capacity) {
        cacheCapacity.put(placementKey, capacity);
    }

    public List<AdsPlatform> getAllAvailablePlatforms() {
        return platformPriorityTable;
    }

    /**
     * Order: record the time, make sure both lists exist, place the ad, then sort both lists by
     * priority. With capacity 0 or unset, the lists are created but the ad is not stored.
     */
    public void saveNativeAdToCache(final ReformedNativeAd nativeAd) {

        judge2SaveFbCacheTime(nativeAd);

        String placementKey = nativeAd.getPlacementKey();
        List<ReformedNativeAd> primaryAdsList = primaryAdCacheMap.get(placementKey);
        List<ReformedNativeAd> secondaryAdsList = secondaryAdCacheMap.get(placementKey);
        if (primaryAdsList == null) {
            primaryAdsList = new ArrayList<>();
            primaryAdCacheMap.put(placementKey, primaryAdsList);
        }

        if (secondaryAdsList == null) {
            secondaryAdsList = new ArrayList<>();
            secondaryAdCacheMap.put(placementKey, secondaryAdsList);
        }

        int capacity = cacheCapacity.get(placementKey) == null ? 0 : cacheCapacity.get(placementKey);
        if (capacity > 0) {
            if (capacity > primaryAdsList.size()) {
                primaryAdsList.add(nativeAd);
            } else {
                // When primary is full, a new ad of strictly higher priority than the last primary
                // ad pushes that ad into secondary; ties go to secondary. Example: table
                // [Facebook, Admob], capacity 2, primary [Facebook, Admob]. A new Facebook ad
                // (index 0 < 1) replaces the Admob ad, and the Admob ad moves to secondary.
                if (needReplaceInCacheMap(placementKey,nativeAd.getAdsPlatform(), false)) {
                    ReformedNativeAd oldAds = primaryAdsList.get(primaryAdsList.size() - 1);
                    secondaryAdsList.add(oldAds);
                    primaryAdsList.remove(oldAds);
                    primaryAdsList.add(nativeAd);
                } else {
                    secondaryAdsList.add(nativeAd);
                }
            }
        }

        // Sorting keeps the lowest-priority ad last, which is the ad needReplaceInCacheMap
        // compares against.
        Collections.sort(primaryAdsList, new Comparator<ReformedNativeAd>() {
            @Override
            public int compare(ReformedNativeAd o1, ReformedNativeAd o2) {
                return platformPriorityTable.indexOf(o1.getAdsPlatform()) - platformPriorityTable.indexOf(o2.getAdsPlatform());
            }
        });
        Collections.sort(secondaryAdsList, new Comparator<ReformedNativeAd>() {
            @Override
            public int compare(ReformedNativeAd o1, ReformedNativeAd o2) {
                return platformPriorityTable.indexOf(o1.getAdsPlatform()) - platformPriorityTable.indexOf(o2.getAdsPlatform());
            }
        });

    }

    /**
     * Compares against the last primary ad, so the primary list must be non-empty. With
     * containsEquals set, equal priority also counts.
     */
    private boolean needReplaceInCacheMap(String placementKey,AdsPlatform newCachePlatform, boolean containsEquals) {
        List<ReformedNativeAd> nativeAds = primaryAdCacheMap.get(placementKey);
        ReformedNativeAd oldAds = nativeAds.get(nativeAds.size() - 1);
        int oldPriority = platformPriorityTable.indexOf(oldAds.getAdsPlatform());
        int newPriority = platformPriorityTable.indexOf(newCachePlatform);
        return containsEquals ? newPriority <= oldPriority : newPriority < oldPriority;
    }

    /**
     * 获取广告数量
     *
     * @param placementKey
     */
    public List<ReformedNativeAd> getNativeAdsFromCacheWithCount(int count, String placementKey,AdCallback<List<AdsPlatform>> callback) {
        // Expired Facebook and Admob ads are purged before any are handed out.
        judge2RefreshFb(placementKey);
        List<ReformedNativeAd> ads = new ArrayList<>();

        List<ReformedNativeAd> primaryAdsList = primaryAdCacheMap.get(placementKey);
        List<ReformedNativeAd> secondaryAdsList = secondaryAdCacheMap.get(placementKey);
        if (primaryAdsList != null) {
            // Takes up to count ads from the front of primary (highest priority first), then
            // refills primary from secondary with as many as were taken. Example: primary 3,
            // secondary 1, count 2 returns 2 ads and leaves primary at 1+1 = 2.
            int sum = Math.min(count, primaryAdsList.size());

            List<ReformedNativeAd> outList = primaryAdsList.subList(0, sum);
            ads.addAll(outList);
            // Clearing a subList removes those entries from the backing list.
            outList.clear();

            // Both lists are created together, so secondary exists whenever primary does.
            int secondSum = Math.min(sum, secondaryAdsList.size());
            List<ReformedNativeAd> addList = secondaryAdsList.subList(0, secondSum);
            primaryAdsList.addAll(primaryAdsList.size(),addList);
            addList.clear();
        }
        // After the take, the callback gets the platforms worth loading, so the caller can refill.
        List<AdsPlatform> demandPlatforms = getDemandLoadingPlatformsAtPlacement(placementKey, null);
        callback.handle(demandPlatforms);
        return ads;
    }

    public void setPriority(List<AdsPlatform> platformPriority) {
        platformPriorityTable = platformPriority;
    }


    public List<AdsPlatform> getPriority(){
        return platformPriorityTable;
    }

    /**
     * A null or empty platform list means every platform in the priority table. Returns the
     * platforms whose ad would enter primary: all of them when primary is empty; otherwise those
     * that beat the last cached ad, or tie it while there is room. Capacity 0 yields none.
     */
    public List<AdsPlatform> getDemandLoadingPlatformsAtPlacement(String placementKey, List<AdsPlatform> platforms) {

        if (platforms == null || platforms.isEmpty()) {
            platforms = getAllAvailablePlatforms();
        }

        List<AdsPlatform> outPlatforms = new ArrayList<>();
        Integer capacity = cacheCapacity.get(placementKey);
        List<ReformedNativeAd> nativeAds = primaryAdCacheMap.get(placementKey);
        int cachedCount = nativeAds == null ? 0 : nativeAds.size();

        // Side effect: an unset capacity becomes 1, so later saves store ads.
        if (capacity == null) {
            capacity=1;
            cacheCapacity.put(placementKey, capacity);
        }

        if (capacity>0) {

            for (AdsPlatform platform : platforms) {
                if (cachedCount > 0) {
                    if (needReplaceInCacheMap(placementKey ,platform, false)) {
                        outPlatforms.add(platform);
                    } else if (cachedCount < capacity && needReplaceInCacheMap(placementKey ,platform, true)) {
                        outPlatforms.add(platform);
                    }
                } else {
                    outPlatforms.add(platform);
                }
            }
        }

        return outPlatforms;
    }

    /**
     * 记录Facebook/Admob广告的缓存时间（最早缓存的广告）
     * @param nativeAd
     */
    private void judge2SaveFbCacheTime(ReformedNativeAd nativeAd){
        // Only the first Facebook or Admob ad sets the time; it is cleared only by the expiry
        // purge.
        if ((AdsPlatform.Facebook.equals(nativeAd.getAdsPlatform())||AdsPlatform.Admob.equals(nativeAd.getAdsPlatform()))
                && !placementAdCacheTimeMap.containsKey(nativeAd.getPlacementKey())){
            placementAdCacheTimeMap.put(nativeAd.getPlacementKey(),System.currentTimeMillis());
        }
    }


    /**
     * 此接口保证Fb/Admob广告的有效性，过期则先清除，再走正常加载逻辑
     * 如果当前时间-最早缓存时间>=30分钟，则清除（一级、二级缓存）
     * @param placementKey
     *
     */
    private void judge2RefreshFb(String placementKey){
        Long fbCacheStartTime = placementAdCacheTimeMap.get(placementKey);

        if (fbCacheStartTime!=null){
            long cachedTime = System.currentTimeMillis() - fbCacheStartTime;
            if (cachedTime >= MAX_FB_CACHE_TIME){
                // Clearing the entry restarts the window, so the next Facebook or Admob ad begins
                // a fresh 30 minutes. Ads of other platforms are kept in their order.
                placementAdCacheTimeMap.remove(placementKey);
                for (Map<String, List<ReformedNativeAd>> cacheMap : Arrays.asList(primaryAdCacheMap, secondaryAdCacheMap)) {
                    List<ReformedNativeAd> nativeAds = cacheMap.get(placementKey);
                    if (nativeAds!=null){
                        List<ReformedNativeAd> adsLists=new ArrayList<>();
                        for (ReformedNativeAd nativeAd : nativeAds) {
                            if (!(AdsPlatform.Facebook.equals(nativeAd.getAdsPlatform())||AdsPlatform.Admob.equals(nativeAd.getAdsPlatform()))){
                                adsLists.add(nativeAd);
                            }
                        }
                        cacheMap.put(placementKey,adsLists);
                    }
                }
            }
        }
    }


    /**
     * True only when primary holds at least one ad; secondary is not counted.
     */
    public boolean IsPlacementKeyFilled(String placementKey){

        if (primaryAdCacheMap.containsKey(placementKey)){
            List<ReformedNativeAd> adsList = primaryAdCacheMap.get(placementKey);
            if(adsList != null && adsList.size()>0){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }
}
