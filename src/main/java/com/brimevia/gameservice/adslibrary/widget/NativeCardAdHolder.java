/*
 * Fills a card-style native ad layout with a cover image, an icon, a title and an action button,
 * then hands the same views to the ad SDKs for click tracking. The view fields come from AdHolder.
 * This holder decides the button text and the AdChoices visibility from the good-user flag, so
 * setGoodUserStyle must be called before loadAdContent to have any effect.
 */
package com.brimevia.gameservice.adslibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.brimevia.gameservice.R;
import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;
import com.brimevia.gameservice.adslibrary.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 原生广告容器
 */
public class NativeCardAdHolder extends AdHolder {
    /**
     * Defaults to false, so without setGoodUserStyle the button always reads GET IT NOW! and
     * AdChoices stays hidden.
     */
    private boolean isGoodUserStyle;

    NativeCardAdHolder(Context context, View viewRoot) {
        super(context, viewRoot);
    }


    @Override
    void loadAdContent(ReformedNativeAd nativeAd) {
        // The superclass content is loaded first, and the views below are then set over it.
        super.loadAdContent(nativeAd);
        //封面
        ImageUtils.fitIntoImageView(mContext, nativeAd.getCoverUrl(), R.drawable.ad_cover_holder, mCoverIv);
        //图标
        ImageUtils.fitIntoImageView(mContext, nativeAd.getIconUrl(), R.drawable.ad_icon_holder, mIconIv);
        //广告标题
        mAdTitleTv.setText(nativeAd.getTitle());
        String call2Action = nativeAd.getCall2Action();
        // Custom text needs both the flag and a non-empty string: with the flag off and "Install"
        // supplied, the button still shows GET IT NOW!.
        if (isGoodUserStyle && !TextUtils.isEmpty(call2Action)) {
            mActionBtn.setText(call2Action);
        } else {
            mActionBtn.setText("GET IT NOW!");
        }

        // Skipped when no AdChoices container was bound; otherwise it is shown only for Facebook
        // ads in good-user style.
        if (mContainerFbAdChoices != null) {
            boolean show = nativeAd.getAdsPlatform() == AdsPlatform.Facebook && isGoodUserStyle;
            mContainerFbAdChoices.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    List<View> getRegisterView() {
        // A new list of the four clickable views is built on each call.
        List<View> registerViews = new ArrayList<>();
        registerViews.add(mCoverIv);
        registerViews.add(mActionBtn);
        registerViews.add(mIconIv);
        registerViews.add(mAdTitleTv);
        return registerViews;
    }

    @Override
    void registerViewToAdmob(NativeContentAdView contentAdView) {
        contentAdView.setHeadlineView(mAdTitleTv);
        contentAdView.setLogoView(mIconIv);
        // The cover image is registered as the AdMob body view.
        contentAdView.setBodyView(mCoverIv);
        contentAdView.setCallToActionView(mActionBtn);
    }

    @Override
    int getAdmobContentViewResId() {
        return R.id.nativeContentAdView;
    }

    @Override
    int getAdChoicesContainerResId() {
        return R.id.ad_choices_container;
    }


    public void setGoodUserStyle(boolean goodUserStyle) {
        isGoodUserStyle = goodUserStyle;
    }

}
