/*
 * Shows a splash ad at app start and then hands over to MainActivity. onCreate starts a 3000 ms
 * fallback message and the ad load together. Whichever of load error, SDK timeout, fallback, skip,
 * countdown end or missing view comes first calls startActivity, and its isFinishing check keeps
 * later triggers from launching MainActivity again. A loaded ad sets mHasLoaded and clears pending
 * messages so the fallback no longer fires. Leaving the screen, for example after tapping the ad,
 * sets mForceGoMain, and coming back moves on to the main screen.
 */
package com.torbevia.doggame2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zyyx.ehjgzyy.R;

import java.lang.ref.WeakReference;

/**
 * 开屏广告入口
 */
public class SplashActivity extends AppCompatActivity implements WeakHandler.IHandler {


    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;

    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * The only message code; handleMsg checks it against mHasLoaded.
     */
    private static final int MSG_GO_MAIN = 1;
    //mForceGoMain,是否强制跳转到主页面
    private boolean mForceGoMain;

    /**
     * Set once an ad arrives, so a fallback message still delivered cannot switch screens while
     * the ad plays.
     */
    private boolean mHasLoaded;
    private final WeakHandler mHandler = new WeakHandler( this);

    /**
     * Static weak reference to an activity. showSplash only clears it through recycleSplash, and
     * getActivity returns null unless it still points to a live activity that isn't finishing.
     */
    private static WeakReference<Activity> activityRef;

    static void showSplash(Activity activity) {
        recycleSplash();
    }

    private static void recycleSplash() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    private static Activity getActivity() {
        if (activityRef != null) {
            Activity curActivity = activityRef.get();
            if ((curActivity == null) || (curActivity.isFinishing())) {
                return null;
            }
            return curActivity;
        }
        return null;
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        // A splash opened when the task already has a root activity finishes at once and requests
        // no ad.
        if (!this.isTaskRoot()) {
            this.finish();
            return;
        }

        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Fallback: if no ad has loaded after AD_TIME_OUT (3000 ms), handleMsg moves on to
        // MainActivity.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        loadSplashAd();
        initSdk();
    }

    /**
     * The SDK gets the same 3000 ms limit as the fallback message, so onTimeout and the fallback
     * can fire close together; the finishing check in startActivity absorbs the second one.
     */
    private void loadSplashAd() {
        //加载广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("839122814")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //调用loadSplashAd方法进行广告加载
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                startActivity();
            }

            @Override
            public void onTimeout() {

                startActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                mHasLoaded = true;
                // Cancels the fallback message so it cannot cut the ad short.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    // With no view to show, the app moves on at once; the listeners below are
                    // still attached.
                    startActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        startActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        startActivity();
                    }
                });
                // Only download-type ads get this listener; hasShow flips to true on the first
                // active-download callback and stays true.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this activity after it was stopped goes straight to the main screen.
        startActivity();
    }

    @Override
    protected void onResume() {
        // mForceGoMain is only set in onStop, so this branch runs when the activity returns after
        // leaving the screen, not on the first resume.
        if (mForceGoMain) {
            mHandler.removeCallbacksAndMessages(null);
            startActivity();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initSdk() {
    }

    private void startActivity() {
        // Once a hand-over has called finish(), later triggers return here instead of starting
        // MainActivity a second time.
        if (this.isFinishing())
            return;
        try {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so back from MainActivity won't
            // return to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMsg( Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                // Acts only when no ad has loaded; onSplashAdLoad normally removes this message
                // before it is delivered.
                if (!mHasLoaded) {
                    startActivity();
                }
                break;
        }
    }
}
