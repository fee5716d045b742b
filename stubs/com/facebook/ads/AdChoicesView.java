// Stand-in for Facebook Audience Network's com.facebook.ads.AdChoicesView: the ad's AdChoices mark, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
