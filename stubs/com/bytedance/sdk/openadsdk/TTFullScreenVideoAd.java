/*
 * Stand-in for the ad network, which is not rebuilt here: a full-screen video, a purple
 * full-screen placeholder.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener extends StandIn.VideoListener {
    }

    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String extra) {
        StandIn.play(activity, 0xFF6A1B9A, "Full-screen video", mListener, () -> {
        });
    }
}
