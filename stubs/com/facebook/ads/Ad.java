// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (an ad service that can't be had here).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
