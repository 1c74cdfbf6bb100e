/*
 * Robolectric tests of SplashActivity, which shows a splash ad in its container, then starts
 * MainActivity once and finishes. Each test gets a fresh controller, drives the lifecycle by hand
 * and moves the main looper clock with run. The ad's time runs out five seconds after its listener
 * is set.
 */
package com.torbevia.doggame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zyyx.ehjgzyy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Only built, not created, so a test can change the network or the task-root flag before the
     * lifecycle starts.
     */
    private final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
    private final SplashActivity splash = controller.get();

    private static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertWentOnToMainOnce() {
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes the intent it returns, so null on the second call shows
        // MainActivity was started only once.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsTheAdThenGoesOnWhenItsTimeIsOver() {
        controller.setup();
        // At four seconds the ad is in its container and nothing has started; by six its five
        // seconds are over.
        run(4);
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        run(2);
        assertWentOnToMainOnce();
    }

    @Test
    public void skippingTheAdGoesOn() {
        controller.setup();
        // run(0) lets the load answer, so the ad view is in the container to be clicked.
        run(0);
        ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildAt(0).performClick();
        run(10);
        assertWentOnToMainOnce();
    }

    @Test
    public void withNoNetworkGoesOnAtOnce() {
        // With no active network the load answers with an error, and the splash goes on without an
        // ad.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.setup();
        run(0);
        assertWentOnToMainOnce();
    }

    @Test
    public void comingBackAfterStopGoesOn() {
        // A restart after stop goes on to MainActivity with no run of the looper.
        controller.setup().pause().stop().restart();
        assertWentOnToMainOnce();
    }

    @Test
    public void whenNotTaskRootFinishesAndStartsNothing() {
        shadowOf(splash).setIsTaskRoot(false);
        // Not the task root: the activity finishes on create and starts nothing, even after ten
        // seconds.
        controller.create();
        run(10);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
