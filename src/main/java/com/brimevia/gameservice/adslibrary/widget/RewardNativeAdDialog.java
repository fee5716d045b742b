/*
 * Shows a native ad in a full-screen, non-cancelable dialog and controls how the user can close
 * it. setAdDisplayInfo must be called before the dialog is first shown, because onCreate reads it
 * to pick the ad style, load the ad for its placement and decide which close controls appear and
 * when. Clicks on the close button or the tap-to-close text dismiss it.
 */
package com.brimevia.gameservice.adslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brimevia.gameservice.R;
import com.brimevia.gameservice.adslibrary.AdDisplayInfo;
import com.brimevia.gameservice.adslibrary.util.CommonUtils;

public class RewardNativeAdDialog extends Dialog {

    /**
     * Holds the placement and style flags, which initView reads; a null value there would throw.
     */
    private AdDisplayInfo adDisplayInfo;

    public RewardNativeAdDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    public void setAdDisplayInfo(AdDisplayInfo adDisplayInfo) {
        this.adDisplayInfo = adDisplayInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_native_ad);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                    .FLAG_FULLSCREEN);

        }
        // The back key and outside touches do not dismiss the dialog, so the close controls below
        // handle dismissal.
        setCancelable(false);
        initView();
    }

    private void initView() {
        int loadStyle;
        //以广告样式为准
        if (adDisplayInfo.good_user_style) {
            loadStyle = NativeAdView.STYLE_GOOD_USER_CARD;
        } else {
            loadStyle = 1;
        }
        NativeAdView nativeAdView = new NativeAdView(getContext(), loadStyle);

        ViewGroup container = findViewById(R.id.rl_container);
        container.addView(nativeAdView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The placement and style flag are set before loadAd, so the load uses them.
        nativeAdView.setPlacementKey(adDisplayInfo.ad_place)
                .setIsGoodUserStyle(adDisplayInfo.good_user_style)
                .loadAd(null);

        RelativeLayout rlAdLayout = findViewById(R.id.rl_hide_ad_layout);
        // A separate ad area is filled for the so_reward key.
        CommonUtils.displaySoAdView(getContext(), rlAdLayout, "so_reward");

        View tapToCloseTv = findViewById(R.id.tap_to_close);
        final View closeBtn = findViewById(R.id.btn_close);
        // These lookups run after the ad view is attached, so ids inside its hierarchy are found
        // as well.
        View callToAction = findViewById(R.id.ad_action_btn);

        tapToCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Hidden by default; each branch below decides when it appears, and tap-to-close ends up
        // hidden in every branch.
        closeBtn.setVisibility(View.GONE);

        if (adDisplayInfo.good_user_style) {
            tapToCloseTv.setVisibility(View.GONE);
            closeBtn.setVisibility(View.VISIBLE);
            callToAction.setVisibility(View.VISIBLE);
        } else if (adDisplayInfo.dismiss_get_it_now_button) {
            tapToCloseTv.setVisibility(View.GONE);
            closeBtn.setVisibility(View.VISIBLE);
            callToAction.setVisibility(View.GONE);
        } else {
            tapToCloseTv.setVisibility(View.GONE);
            callToAction.setVisibility(View.VISIBLE);
            // Otherwise the close button appears only after 2000 ms, posted to the looper of the
            // thread that runs onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeBtn.setVisibility(View.VISIBLE);
                }
            }, 2000L);
        }

    }

}
