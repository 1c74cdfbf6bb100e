/*
 * Stand-in for the ad network, which is not rebuilt here: a banner, a dark grey placeholder as
 * high as its slot asks.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTBannerAd {
    private final View mView;

    TTBannerAd(Context context, AdSlot slot) {
        mView = StandIn.placeholder(context, 0xFF37474F, "Banner");
        mView.setMinimumHeight(slot.height);
    }

    public View getBannerView() {
        return mView;
    }
}
