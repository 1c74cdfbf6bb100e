/*
 * Stand-in for the ad network, which is not rebuilt here: a reward video, a red full-screen
 * placeholder. At its end the reward of its slot is verified.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener extends StandIn.VideoListener {
        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String extra) {
        StandIn.play(activity, 0xFFC62828, "Reward video", mListener,
                () -> mListener.onRewardVerify(true, mSlot.rewardAmount, mSlot.rewardName));
    }
}
