// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeContentAd: a test ad whose headline,
// body and call to action name its ad unit, with no logo and no images.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeContentAd extends NativeAd {
    private final String mAdUnitId;

    public NativeContentAd(String adUnitId, AdListener adListener) {
        super(adListener);
        mAdUnitId = adUnitId;
    }

    public CharSequence getHeadline() {
        return "Test ad " + mAdUnitId;
    }

    public CharSequence getBody() {
        return "Body of test ad " + mAdUnitId;
    }

    public CharSequence getCallToAction() {
        return "Install " + mAdUnitId;
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return new ArrayList<>();
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd contentAd);
    }
}
