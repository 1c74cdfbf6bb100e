/*
 * Hosts the Unity player and forwards its ad and analytics requests to the AdSdk singleton, which
 * it initializes in onCreate. Banner, interstitial and event requests call AdSdk directly. Reward
 * and full-screen video requests are posted to mHandler as message codes and carried out in
 * handleMsg. The back key sends the task to the background instead of closing the game.
 */
package com.torbevia.doggame2;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity implements WeakHandler.IHandler {
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Message codes posted to mHandler and read back in handleMsg.
     */
    private static final int SHOW_VIDEO_FULL = 1;
    private static final int SHOW_VIDEO_REWARD = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdSdk needs this call before any of its other methods; it also starts preloading both
        // video ads.
        AdSdk.getInstance().init(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed here, and returning true skips the default handling that would finish
        // the activity.
        if (event.getKeyCode()== KeyEvent.KEYCODE_BACK)
        {
            moveTaskToBack(false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public String UnityCallAndroid(String param) {
        // Sends a fixed message to Unity and echoes the argument, so "hi" returns "hi: return".
        UnityPlayer.UnitySendMessage("GameObject", "AndroidCallUnity", "android->unity");
        return (param + ": return");
    }

    public void request_android_start() {
    }
    public void request_android_banner() {
        Log.d("DDDDD","request_android_banner");
        // All three banner requests ask for the small size.
        AdSdk.showBanner("Small");
    }
    public void request_android_banner_bottom() {
        Log.d("DDDDD","request_android_banner_bottom");
        AdSdk.showBanner("Small");
    }
    public void request_android_banner_middle() {
        Log.d("DDDDD","request_android_banner_middle");
        AdSdk.showBanner("Small");
    }
    public void remove_android_banner() {
        Log.d("DDDDD","remove_android_banner");
        AdSdk.closeBanner();
    }
    public void request_android_video(String param) {
        Log.d("DDDDD","request_android_video: " + param);
        // The reward ad is shown later from handleMsg, not from this call.
        mHandler.sendEmptyMessage(SHOW_VIDEO_REWARD);
    }

    public void request_android_quanping(String json) {
        mHandler.sendEmptyMessage(SHOW_VIDEO_FULL);
    }

    public void request_android_insert() {
        Log.d("DDDDD","request_android_insert");
        AdSdk.showCP("");
    }

    public void umeng(String param) {
        Log.d("DDDDD","umeng event name: " + param);
        AdSdk.sendEvent(param);
    }
    public void request_android_umengLogin() {

    }
    @Override
    public void handleMsg(Message msg) {
        // Codes other than the two video codes are ignored.
        switch (msg.what) {
            case SHOW_VIDEO_FULL:
                AdSdk.getInstance().showFullScreenVideo("");
                break;
            case SHOW_VIDEO_REWARD:
                AdSdk.getInstance().showRewardVideo("");
                break;
            default:
                break;
        }
    }

}
