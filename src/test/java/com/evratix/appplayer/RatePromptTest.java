/*
 * Checks the rate prompt that MainActivity shows. There is none on the first launch, then one on
 * every launch until the user rates. The prompt can be cancelled through the fifth launch but not
 * from the sixth. Each test starts from empty preferences, while launches within one test share
 * them, and the counting depends on that sharing.
 */
package com.evratix.appplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    @Before
    public void loadInPlace() {
        // Runs AsyncTask work inline, so each launch has finished its loading when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsFromSecondLaunchUntilRated() {
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity second = launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertTrue(shadowOf(prompt).isCancelable());

        // The positive button must open the app's store page through a view intent; idling first
        // lets any posted work run.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evratix.appplayer", store.getDataString());

        launch();
        // The same dialog is still the latest, which proves the third launch, made after rating,
        // built no new prompt.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cannotBeCancelledFromSixthLaunch() {
        // The fifth launch's prompt can still be cancelled, the sixth's can't.
        for (int i = 0; i < 5; i++)
            launch();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        launch();
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }
}
