/*
 * Stand-in for the ad network, which is not rebuilt here: a splash ad. Its view is a blue
 * placeholder with the word Skip; a tap skips it, else its time is over AD_MS after the listener
 * is set.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdInteractionListener mListener;
    private final Runnable mTimeOver = () -> mListener.onAdTimeOver();

    TTSplashAd(Context context) {
        mView = StandIn.placeholder(context, 0xFF1565C0, "Skip");
        mView.setOnClickListener(v -> {
            mHandler.removeCallbacks(mTimeOver);
            mListener.onAdSkip();
        });
    }

    public View getSplashView() {
        return mView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
        mHandler.postDelayed(mTimeOver, StandIn.AD_MS);
    }

    /** Never called here: this splash ad is not a download ad. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
