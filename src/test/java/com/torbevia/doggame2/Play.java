package com.torbevia.doggame2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

/**
 * The start, left out of the test run: Robolectric stands for Android and this class for the game.
 * It starts the launcher activity from the manifest, lets the clock run until the splash goes on,
 * builds the activity that the splash started, then makes each call of -Dcalls ("name [argument]",
 * comma-separated) on it by name, as the game does. It prints every log line as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private int mToasts;

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = front(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int i = 0; i < 30 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            run(1);
        }
        Activity main = front(shadowOf(splash).getNextStartedActivity());
        run(1);
        for (String call : System.getProperty("calls", "").split(",")) {
            String[] parts = call.trim().split(" ", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            try {
                Method method = parts.length == 1
                        ? main.getClass().getMethod(parts[0])
                        : main.getClass().getMethod(parts[0], String.class);
                Object result = method.invoke(main, (Object[]) Arrays.copyOfRange(parts, 1, parts.length));
                System.out.println("call " + call.trim()
                        + (method.getReturnType() == void.class ? "" : " returned: " + result));
            } catch (NoSuchMethodException e) {
                System.out.println("no public method " + parts[0] + (parts.length == 1 ? "()" : "(String)")
                        + " on " + main.getClass().getSimpleName() + "; going on");
            }
            run(6);
        }
    }

    private Activity front(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("front: " + type.getSimpleName());
        return activity;
    }

    private void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        if (mToasts < ShadowToast.shownToastCount()) {
            mToasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
