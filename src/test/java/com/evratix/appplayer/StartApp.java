/*
 * Walks the real start chain under Robolectric, beginning with Splash built from a launcher
 * intent. Each next screen is built, by its class name, from the intent the one before it started.
 * The loop ends when a screen starts nothing within 1900 ms.
 */
package com.evratix.appplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (see README): prints each screen that opens, up to the first that waits.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(Splash.class, intent).setup().get();
        while (activity != null) {
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            // 1900 ms covers Splash's timer, which LaunchTest shows fires after 1800 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            intent = shadowOf(activity).getNextStartedActivity();
            activity = intent == null ? null : Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
    }
}
