/*
 * Base class for native-ad card views. The constructor looks up the cover, icon, title,
 * action-button and ad-choices views under the given root. bindAd first fills the content, then
 * registers the root with the platform that produced the ad. For a Facebook-platform ad, it swaps
 * the ad's choices view into a container the subclass names, then registers the root and the
 * subclass's view list through the AdsManager singleton. For an Admob ad, the subclass first
 * registers its child views on a NativeContentAdView, and only then is the native ad attached.
 */
package com.brimevia.gameservice.adslibrary.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.brimevia.gameservice.R;
import com.brimevia.gameservice.adslibrary.AdsManager;
import com.brimevia.gameservice.adslibrary.AdsPlatform;
import com.brimevia.gameservice.adslibrary.categories.Admob;
import com.brimevia.gameservice.adslibrary.categories.ReformedNativeAd;

import java.util.List;

/**
 * <p/>
 * 原生广告容器基类：查找广告视图，填充广告内容并向广告平台注册
 */
public abstract class AdHolder {
    Context mContext;
    View mViewRoot;
    ImageView mCoverIv;
    ImageView mIconIv;
    TextView mAdTitleTv;
    TextView mActionBtn;
    ViewGroup mContainerFbAdChoices;

    /**
     * findViewById gives null for an id the layout lacks; of these views, only mAdTitleTv is
     * dereferenced in this class.
     */
    AdHolder(Context context, View viewRoot) {
        mContext = context;
        mViewRoot = viewRoot;
        mCoverIv = viewRoot.findViewById(R.id.ad_cover_iv);
        mIconIv = viewRoot.findViewById(R.id.ad_icon_iv);
        mAdTitleTv = viewRoot.findViewById(R.id.ad_title_tv);
        mActionBtn = viewRoot.findViewById(R.id.ad_action_btn);
        mContainerFbAdChoices = viewRoot.findViewById(R.id.ad_choices_container);
    }

    /**
     * bindAd calls this before any registration, so a subclass override can fill more views first.
     */
    void loadAdContent(ReformedNativeAd nativeAd) {
        mAdTitleTv.setText(nativeAd.getTitle());
    }

    void bindAd(ReformedNativeAd nativeAd) {
        loadAdContent(nativeAd);
        if (nativeAd.getAdsPlatform() == AdsPlatform.Facebook) {
            // A zero resource id means the subclass has no choices container, and that step is
            // skipped.
            if (getAdChoicesContainerResId() != 0) {
                ViewGroup adChoicesContainer = mViewRoot.findViewById(getAdChoicesContainerResId());
                // Clearing first keeps a reused holder from stacking a second choices view beside
                // the old one.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(nativeAd.getAdChoicesView());
            }
            AdsManager.getInstance().registerViewForInteraction(nativeAd, mViewRoot, getRegisterView());
        } else if (nativeAd.getAdsPlatform() == AdsPlatform.Admob) {
            NativeContentAdView contentAdView = mViewRoot.findViewById(getAdmobContentViewResId());
            registerViewToAdmob(contentAdView);
            // The cast relies on every Admob-platform ad being an Admob instance; other platforms
            // fall through and are not registered.
            contentAdView.setNativeAd(((Admob) nativeAd).getNativeAd());
        }
    }

    abstract List<View> getRegisterView();

    abstract void registerViewToAdmob(NativeContentAdView contentAdView);

    abstract int getAdmobContentViewResId();

    abstract int getAdChoicesContainerResId();
}
