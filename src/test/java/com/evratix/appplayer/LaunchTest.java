/*
 * Checks the launch chain. Splash must open TapToStartActivity and finish once its timer passes,
 * which is after 1800 ms and by 1900 ms. Back during that wait must stop the opening, and the
 * start view must open MainActivity.
 */
package com.evratix.appplayer;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTapToStartAfterItsTimeAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advancing the main looper's clock runs delayed work that is due; at 1800 ms nothing must
        // have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Another 100 ms, 1900 in all, must have fired the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TapToStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashOpensNothing() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Back is pressed before the clock moves, so even the full wait must start no screen.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tapToStartOpensMainActivity() {
        TapToStartActivity activity = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        // The click runs its listener directly, so no looper idling is needed here.
        activity.findViewById(R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
