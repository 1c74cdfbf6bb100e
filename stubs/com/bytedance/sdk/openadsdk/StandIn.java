/*
 * Stand-in for the ad network, which is not rebuilt here: what its formats share. Each ad is a
 * plain placeholder, a solid colour of its own with a word, that logs (tag "TTAd") as it opens and
 * closes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class StandIn {
    /** How long a splash ad or a video runs. */
    static final long AD_MS = 5000;

    interface VideoListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    static TextView placeholder(Context context, int colour, String word) {
        TextView view = new TextView(context);
        view.setBackgroundColor(colour);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(word);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Log.i("TTAd", word + " opens");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Log.i("TTAd", word + " closes");
            }
        });
        return view;
    }

    static Dialog dialog(Activity activity, View content, boolean fullScreen) {
        Dialog dialog = fullScreen
                ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                : new Dialog(activity);
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }

    /**
     * Plays a video as a full-screen dialog. At its end: onVideoComplete, atEnd, then onAdClose as
     * it closes. Cancelled (Back) before its end: onSkippedVideo, then onAdClose.
     */
    static void play(Activity activity, int colour, String word, VideoListener listener, Runnable atEnd) {
        Dialog dialog = dialog(activity, placeholder(activity, colour, word), true);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable end = () -> {
            listener.onVideoComplete();
            atEnd.run();
            dialog.dismiss();
        };
        dialog.setOnCancelListener(d -> {
            handler.removeCallbacks(end);
            listener.onSkippedVideo();
        });
        dialog.setOnDismissListener(d -> listener.onAdClose());
        listener.onAdShow();
        handler.postDelayed(end, AD_MS);
    }
}
