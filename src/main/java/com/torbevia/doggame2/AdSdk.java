/*
 * Wraps the TT ad SDK and MobclickAgent analytics behind one lazily created shared instance. init
 * stores the activity and builds the TTAdNative loader, then preloads one reward video and one
 * full-screen video. Every later load, show, toast and event call relies on those two fields, so
 * init must run first. Reward and full-screen ads are cached in fields when they load, cleared
 * when shown and reloaded at once. Interstitials and banners are requested fresh on each call.
 * Reward outcomes go back to the Unity object "ad" through UnitySendMessage.
 */
package com.torbevia.doggame2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class AdSdk {
    /**
     * Created on the first getInstance call; the static entry points and the show methods read
     * mainActivity through it.
     */
    private static AdSdk mInstance;
    private TTAdNative mTTAdNative;
    /**
     * Holds a loaded reward ad until showRewardVideo uses it; null means none has loaded yet or
     * the last one was just shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Same lifecycle as mttRewardVideoAd, for the full-screen video ad.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private Activity mainActivity = null;
    /**
     * Banner currently attached to the activity content, or null; closeBanner detaches it and
     * resets this field.
     */
    private View mBannerView;


    public static AdSdk getInstance() {
        if (mInstance == null) {
            mInstance = new AdSdk();
        }
        return mInstance;
    }

    /**
     * Must be called before any other method. It stores the activity used for showing ads, toasts
     * and analytics, creates the loader, and starts the first reward and full-screen loads so an
     * ad may already be cached when the game asks.
     */
    public void init(Activity activity) {
        mainActivity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity); //创建TTAdNative对象
        loadRewardVideo("");
        loadFullScreenVideo("");
    }

    /**
     * On a successful load the ad is stored in mttRewardVideoAd and given a listener that turns
     * playback results into Unity callbacks. A load error does nothing, so the field stays null
     * and the next show attempt only toasts.
     */
    private void loadRewardVideo(String url) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("939122147") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(2) //期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any ad cached earlier, ready for showRewardVideo.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    //视频播放失败回调
                    @Override
                    public void onVideoError() {
                        // A playback error counts as a failed reward for the game.
                        sendRewardResult(false);
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Success goes to Unity whenever the SDK's reward verification callback
                        // fires.
                        sendRewardResult(true);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping the video also reports failure.
                        sendRewardResult(false);
                    }
                });


            }
        });
    }

    /**
     * Shows the cached ad only once. The field is cleared right after the show call so the same ad
     * isn't shown again, and a new load starts at once for the next request. With nothing cached,
     * the only result is a short toast saying the ad isn't ready.
     */
    public void showRewardVideo(String url) {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(mInstance.mainActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
            loadRewardVideo("");
        } else {
            Toast.makeText(mInstance.mainActivity, "广告未准备好，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * true calls callback_jili and false calls callbackfailed_jili on the Unity object "ad", both
     * with an empty argument.
     */
    private void sendRewardResult(boolean bSuccess) {
        if (bSuccess) {
            UnityPlayer.UnitySendMessage("ad","callback_jili","");
        }
        else {
            UnityPlayer.UnitySendMessage("ad", "callbackfailed_jili", "");
        }
    }

    /**
     * Maps a map's "code" entry to the same two Unity callbacks: "ad:videoComplete" sends success,
     * "ad:failed" sends failure, and any other code sends nothing.
     */
    private void evalMap(Map map) {
        String code = (String) map.get("code");
        if (code.equals("ad:videoComplete")) {
            UnityPlayer.UnitySendMessage("ad","callback_jili","");
        } else if (code.equals("ad:failed")) {
            UnityPlayer.UnitySendMessage("ad","callbackfailed_jili","");
        }
    }

    /**
     * Static entry that loads an interstitial and shows it as soon as it arrives; nothing is
     * cached, so each call makes a new request.
     */
    public static void showCP(String url) {
        getInstance().loadCP(url);
    }
    private void loadCP(String url) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("939122887")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdDismiss() {

                    }
                });
                // Shown immediately on load, on the activity stored by init.
                ad.showInteractionAd(mInstance.mainActivity);
            }
        });
    }

    public void showKaip() {
    }

    /**
     * Follows the same show-once-then-reload pattern as showRewardVideo, but closing or finishing
     * this ad sends nothing back to Unity.
     */
    public void showFullScreenVideo(String url) {
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(mInstance.mainActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            mttFullVideoAd = null;
            loadFullScreenVideo("");
        } else {
            Toast.makeText(mInstance.mainActivity, "广告未准备好，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the loaded ad in mttFullVideoAd with empty interaction callbacks; a load error leaves
     * the field null.
     */
    private void loadFullScreenVideo(String url) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("939122989") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(2) //期望视频的播放方向
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }


    /**
     * Accepts exactly "Big" or "Small", case-sensitive; any other string requests nothing.
     */
    public static void showBanner(String size) {
        if (size.equals("Big")) {
            getInstance().loadBanner("Big");
        }
        else if (size.equals("Small")) {
            getInstance().loadBanner("Small");
        }
    }

    /**
     * Removes the current banner from its parent view and forgets it; with no banner shown it does
     * nothing.
     */
    public static void closeBanner() {
        AdSdk sdk = getInstance();
        if (sdk.mBannerView != null) {
            ((ViewGroup) sdk.mBannerView.getParent()).removeView(sdk.mBannerView);
            sdk.mBannerView = null;
        }
    }

    private void loadBanner( String size) {
        // Requests a banner 600 wide. "Big" asks for height 300 and any other size for 90, so
        // "Small" gives 600x90.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("939122556") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, size.equals("Big") ? 300 : 90)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A new banner takes the place of one already shown, at the bottom of the screen.
                closeBanner();
                mBannerView = ad.getBannerView();
                // Added on top of the existing activity content, full width with wrapped height
                // and pinned to the bottom.
                mainActivity.addContentView(mBannerView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
    }

    /**
     * Static entry that records a named event through MobclickAgent, using the activity from init
     * as context.
     */
    public static void sendEvent(String eventName) {
        getInstance().trackByUm(eventName);
    }

    private void trackByUm(String tag) {
        MobclickAgent.onEvent(mainActivity, tag);

    }

    private void evalString(final String context) {
    }
}
