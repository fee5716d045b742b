/*
 * Binds a native ad layout with a hidden cover that shows only an icon, a title and body text, and
 * registers those three views for click tracking and with AdMob.
 */
package com.brimevia.gameservice.adslibrary.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.brimevia.gameservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 封面全部隐藏的原生广告
 */
public class NativeHideAdHolder extends AdHolder {
    View mHideAdView;
    private ImageView mAdIconIv;
    private TextView mAdTitleTv;
    private TextView mAdContentTv;


    NativeHideAdHolder(Context context, View viewRoot) {
        super(context, viewRoot);
        // The views are looked up by id from the passed root rather than taken from the
        // superclass.
        mAdIconIv = viewRoot.findViewById(R.id.ad_icon_iv);
        mHideAdView = viewRoot.findViewById(R.id.view_hide_ad);
        mAdTitleTv = viewRoot.findViewById(R.id.ad_title_tv);
        mAdContentTv = viewRoot.findViewById(R.id.ad_content_tv);
    }

    @Override
    List<View> getRegisterView() {
        List<View> registerViews = new ArrayList<>();
        registerViews.add(mAdTitleTv);
        registerViews.add(mAdIconIv);
        registerViews.add(mAdContentTv);
        return registerViews;
    }

    @Override
    void registerViewToAdmob(NativeContentAdView contentAdView) {
        // The AdMob container itself is made non-clickable, and the child views assigned below
        // carry the ad asset roles.
        contentAdView.setClickable(false);
        contentAdView.setBodyView(mAdContentTv);
        contentAdView.setLogoView(mAdIconIv);
        contentAdView.setHeadlineView(mAdTitleTv);
    }

    @Override
    int getAdmobContentViewResId() {
        return R.id.nativeContentAdView;
    }

    @Override
    int getAdChoicesContainerResId() {
        // Returns 0 rather than a resource id; Android never assigns 0 to a resource, so no
        // AdChoices container is named.
        return 0;
    }
}
