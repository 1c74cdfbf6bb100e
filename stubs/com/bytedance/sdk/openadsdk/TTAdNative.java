/*
 * Stand-in for the ad network, which is not rebuilt here: its loader. Each load answers on the main
 * looper after the call has returned: with no active network the listener's onError, else a new
 * placeholder ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * This is a class here, whereas the SDK's TTAdNative is an interface.
 */
public class TTAdNative {
    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    /** The answer comes at once, so onTimeout is not called. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        answer(listener, () -> listener.onSplashAdLoad(new TTSplashAd(mContext)));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        answer(listener, () -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        answer(listener, () -> listener.onBannerAdLoad(new TTBannerAd(mContext, adSlot)));
    }

    /**
     * Only connectivity decides the answer here, whereas the SDK can also fail when no ad is
     * filled or the code ID is wrong; the splash, full-screen and interstitial loads ignore their
     * slot.
     */
    private void answer(ErrorListener listener, Runnable load) {
        mHandler.post(() -> {
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onError(-1, "no active network");
            } else {
                load.run();
            }
        });
    }
}
