/* Stand-in for the ad network, which is not rebuilt here: its entry point. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static TTAdSdk getAdManager() {
        return new TTAdSdk();
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
