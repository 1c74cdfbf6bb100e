/*
 * Stand-in for the ad network, which is not rebuilt here: an interstitial, an orange placeholder in
 * a dialog. A tap on it is a click; closing it dismisses the ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class TTInteractionAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    private AdInteractionListener mListener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        View view = StandIn.placeholder(activity, 0xFFE65100, "Interstitial");
        view.setOnClickListener(v -> mListener.onAdClicked());
        Dialog dialog = StandIn.dialog(activity, view, false);
        dialog.setOnDismissListener(d -> mListener.onAdDismiss());
        mListener.onAdShow();
    }
}
