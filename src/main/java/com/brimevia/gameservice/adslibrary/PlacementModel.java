/*
 * Plain mutable model binding a placement key to one platform's placement id, with a per-placement
 * maximum impression count. Lists of these are handed to AdsManager.configurePlacementModels.
 */
package com.brimevia.gameservice.adslibrary;

public class PlacementModel {

    private String placementKey;
    private String placementId;
    private AdsPlatform adsPlatform;
    /**
     * Starts at AdsManager.DEFAULT_MAX_IMPRESSION_COUNT, which is -1, unless setMaxImpressionCount
     * overrides it.
     */
    private int maxImpressionCount = AdsManager.DEFAULT_MAX_IMPRESSION_COUNT;

    public String getPlacementKey() {
        return placementKey;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public AdsPlatform getAdsPlatform() {
        return adsPlatform;
    }

    public void setAdsPlatform(AdsPlatform adsPlatform) {
        this.adsPlatform = adsPlatform;
    }

    public int getMaxImpressionCount() {
        return maxImpressionCount;
    }

    public void setMaxImpressionCount(int maxImpressionCount) {
        this.maxImpressionCount = maxImpressionCount;
    }

}
