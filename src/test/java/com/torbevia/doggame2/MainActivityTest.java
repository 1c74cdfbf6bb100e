/*
 * Robolectric tests of MainActivity as the game drives it. Each test builds the activity and runs
 * what is due on the main looper, then calls the activity's public methods by name. It checks the
 * dialogs, toasts and content views that result, and the "Unity" log lines that reach the game.
 * Time moves only inside run, so ad loads, which answer on the main looper, and videos, which end
 * five seconds after they show, happen only there.
 */
package com.torbevia.doggame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup left due on the main looper, so each test starts with nothing pending.
        run(0);
    }

    /**
     * Moves the main looper's clock by the given seconds and runs every task that comes due; 0
     * runs only what is already due.
     */
    private static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The messages of the log lines tagged "Unity", in order: these are what the game was sent.
     */
    private static List<String> unity() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void echoReturnsAndTellsUnity() {
        assertEquals("ping: return", main.UnityCallAndroid("ping"));
        assertEquals(List.of("UnitySendMessage(GameObject, AndroidCallUnity, android->unity)"), unity());
    }

    @Test
    public void backMovesTaskToBackInsteadOfFinishing() {
        // Back is consumed: the task goes to the background and the activity is not finished.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void rewardVideoWatchedToItsEndRewards() {
        main.request_android_video("level");
        // After run(1) the video has loaded and shows; after run(5) its five seconds have passed,
        // its dialog is dismissed and the reward goes to the game.
        run(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        run(5);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("UnitySendMessage(ad, callback_jili, )"), unity());
    }

    @Test
    public void rewardVideoLeftWithBackFails() {
        main.request_android_video("level");
        run(1);
        // Back cancels the video before its end, so the game gets the failure callback instead of
        // the reward.
        ShadowDialog.getLatestDialog().onBackPressed();
        run(6);
        assertEquals(List.of("UnitySendMessage(ad, callbackfailed_jili, )"), unity());
    }

    @Test
    public void rewardVideoIsShownOnceUntilTheNextHasLoaded() {
        main.request_android_video("level");
        // The second request comes before another ad has loaded, so only one dialog opens and the
        // second request gets a toast.
        main.request_android_video("level");
        run(1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("广告未准备好，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenVideoShowsAndTheNextIsLoaded() {
        main.request_android_quanping("{}");
        // run(6) lets the first video end and the next load answer, so the second request shows at
        // once with no toast and nothing sent to the game.
        run(6);
        main.request_android_quanping("{}");
        run(1);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(unity().isEmpty());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        main.request_android_insert();
        // The ad shows only when its load answers on the looper, so there is no dialog before
        // run(0).
        assertNull(ShadowDialog.getLatestDialog());
        run(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerShowsInPlaceOfTheLastAndIsRemoved() {
        ViewGroup content = main.findViewById(android.R.id.content);
        main.request_android_banner();
        run(0);
        // Besides its one view before any banner, content holds a single banner; the second banner
        // takes the place of the first, and removal leaves one child again.
        assertEquals(2, content.getChildCount());
        main.request_android_banner_bottom();
        run(0);
        assertEquals(2, content.getChildCount());
        main.remove_android_banner();
        assertEquals(1, content.getChildCount());
    }
}
