/*
 * Maps each platform's placement keys to placement ids, and queues a key under its id on each
 * request so that a loaded ad, which carries only its id, can be matched back to the key that
 * asked for it, first in first out. configurePlacementModels has to run before any request finds
 * an id. getPlacementIdsAndEnqueueKey pushes keys, dequeuePlacementKeyById pops them, and
 * getPlatformWithPlacementIdStillInQueue finds a platform with keys still waiting for an id.
 * Per-platform impression counts, raised by overlayImpressions, stop further requests once they
 * reach the configured maximum. Every public method is synchronized on the instance, which guards
 * all four tables.
 */
package com.brimevia.gameservice.adslibrary.translator;

import android.text.TextUtils;

import com.brimevia.gameservice.adslibrary.AdsManager;
import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.PlacementModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告位分发：按平台记录 placementKey -> placementId，
 * 请求广告时把 placementKey 排入该 placementId 的队列，广告加载后按顺序取出。
 */
public class PlacementDispatcher {

    /**
     * 平台 -> (placementKey -> placementId)
     */
    public Map<AdsPlatform, Map<String, String>> platformPlacementInfoTable = new HashMap<>();
    /**
     * Holds one limit per platform; the limit of the last model configured for that platform wins.
     */
    private Map<AdsPlatform, Integer> maxImpressionCountTable = new HashMap<>();
    private Map<AdsPlatform, Integer> impressionCountTable = new HashMap<>();
    /**
     * 平台 -> (placementId -> 等待中的 placementKey)
     */
    private Map<AdsPlatform, Map<String, List<String>>> placementKeyQueueTable = new HashMap<>();

    public synchronized void configurePlacementModels(List<PlacementModel> placementModels) {
        for (PlacementModel placementModel : placementModels) {
            Map<String, String> placementInfo = platformPlacementInfoTable.get(placementModel.getAdsPlatform());
            if (placementInfo == null) {
                placementInfo = new HashMap<>();
                platformPlacementInfoTable.put(placementModel.getAdsPlatform(), placementInfo);
            }
            // A repeated key within one platform replaces its earlier id.
            placementInfo.put(placementModel.getPlacementKey(), placementModel.getPlacementId());
            maxImpressionCountTable.put(placementModel.getAdsPlatform(), placementModel.getMaxImpressionCount());
        }
    }

    /**
     * @return 该平台下 placementKey 对应的 placementId，并把 placementKey 排入队列；未配置或展示次数已满时为空
     */
    public synchronized String getPlacementIdsAndEnqueueKey(String placementKey, AdsPlatform adsPlatform) {
        Map<String, String> placementInfo = platformPlacementInfoTable.get(adsPlatform);
        // A platform with no placements, or one whose impression cap is reached, gives the empty
        // string rather than null.
        if (placementInfo == null || isImpressionCountReached(adsPlatform)) {
            return "";
        }
        String placementId = placementInfo.get(placementKey);
        if (TextUtils.isEmpty(placementId)) {
            return "";
        }
        // Repeated requests for the same key queue it once per request, so each loaded ad consumes
        // one entry.
        getPlacementKeyQueue(placementId, adsPlatform).add(placementKey);
        return placementId;
    }

    /**
     * @return 等待该 placementId 的第一个 placementKey，没有则为空
     */
    public synchronized String dequeuePlacementKeyById(String placementId, AdsPlatform adsPlatform) {
        List<String> placementKeys = getPlacementKeyQueue(placementId, adsPlatform);
        // Takes the oldest entry, so keys queued as "a" then "b" come out "a" first. A lookup for
        // an unknown id leaves behind an empty queue for it.
        return placementKeys.isEmpty() ? "" : placementKeys.remove(0);
    }

    /**
     * When several platforms have keys waiting on the same id, the one returned depends on HashMap
     * iteration order; null means no platform has any waiting.
     */
    public synchronized AdsPlatform getPlatformWithPlacementIdStillInQueue(String placementId) {
        for (Map.Entry<AdsPlatform, Map<String, List<String>>> entry : placementKeyQueueTable.entrySet()) {
            List<String> placementKeys = entry.getValue().get(placementId);
            if (placementKeys != null && !placementKeys.isEmpty()) {
                return entry.getKey();
            }
        }
        return null;
    }

    public synchronized void overlayImpressions(AdsPlatform adsPlatform) {
        Integer count = impressionCountTable.get(adsPlatform);
        impressionCountTable.put(adsPlatform, count == null ? 1 : count + 1);
    }

    private boolean isImpressionCountReached(AdsPlatform adsPlatform) {
        Integer maxCount = maxImpressionCountTable.get(adsPlatform);
        // A platform with no limit, or with the default limit, is never capped.
        if (maxCount == null || maxCount == AdsManager.DEFAULT_MAX_IMPRESSION_COUNT) {
            return false;
        }
        Integer count = impressionCountTable.get(adsPlatform);
        // With a limit of 3, the cap holds once overlayImpressions has run three times for that
        // platform; nothing here resets the count.
        return count != null && count >= maxCount;
    }

    /**
     * Creates missing maps and lists on first use; it relies on its synchronized callers for
     * locking.
     */
    private List<String> getPlacementKeyQueue(String placementId, AdsPlatform adsPlatform) {
        Map<String, List<String>> placementQueues = placementKeyQueueTable.get(adsPlatform);
        if (placementQueues == null) {
            placementQueues = new HashMap<>();
            placementKeyQueueTable.put(adsPlatform, placementQueues);
        }
        List<String> placementKeys = placementQueues.get(placementId);
        if (placementKeys == null) {
            placementKeys = new ArrayList<>();
            placementQueues.put(placementId, placementKeys);
        }
        return placementKeys;
    }
}
