/*
 * Drives PlayerActivity through the screens that start it: a tap in a folder list, a view intent
 * carrying a file path or content Uri, and a recreated MainActivity. The VideoView's path and play
 * state are read through its Robolectric shadow. The MediaController's framework prev and next
 * buttons are pressed by id.
 */
package com.evratix.appplayer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.evratix.appplayer.ListActivity;
import com.evratix.appplayer.MainActivity;
import com.evratix.appplayer.R;
import com.evratix.appplayer.Splash;
import com.evratix.appplayer.adapter.Query;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

import static com.evratix.appplayer.HomeTest.addVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void loadInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static PlayerActivity play(Activity from) {
        // Builds the player from the intent that from started last; getNextStartedActivity also
        // takes that intent off the queue.
        return Robolectric.buildActivity(PlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String playing(PlayerActivity player) {
        assertTrue(player.videoView.isPlaying());
        return shadowOf(player.videoView).getVideoPath();
    }

    private static void press(PlayerActivity player, String button) {
        // The controller's buttons use ids from the android package, looked up by name such as
        // next or prev.
        int id = player.getResources().getIdentifier(button, "id", "android");
        player.mediaController.findViewById(id).performClick();
    }

    @Test
    public void playsFromFolderWithNextAndPrevious() throws Exception {
        // A process that Splash has not run in, as when another app opened a video here first.
        Field admobAds = Splash.class.getDeclaredField("admobAds");
        // set(null, ...) works only because the field is static; clearing it makes the screens run
        // without the ad holder that Splash would fill.
        admobAds.setAccessible(true);
        admobAds.set(null, null);
        addVideo("Movies/Family", "party.mp4");
        addVideo("Movies/Trips", "beach.mp4");
        addVideo("Movies/Trips", "hills.mp4");
        // Family is added first, so folder row 1 is Trips with three videos, and the player starts
        // at its index 1.
        addVideo("Movies/Trips", "lake.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.rvList)).getChildAt(1).performClick();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(1).performClick();

        PlayerActivity player = play(list);
        assertEquals(ListActivity.videoList.get(1).getPath(), playing(player));
        press(player, "next");
        // From index 1, next goes to 2; the second next would be 3, past the end, so it is
        // ignored.
        press(player, "next");
        assertEquals(ListActivity.videoList.get(2).getPath(), playing(player));
        press(player, "prev");
        press(player, "prev");
        // Previous goes from 2 to 1 to 0; the third press would be -1, so it is ignored.
        press(player, "prev");
        assertEquals(ListActivity.videoList.get(0).getPath(), playing(player));
    }

    private static PlayerActivity openWith(Uri data) {
        return play(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, data)).setup().get());
    }

    @Test
    public void opensKnownVideoInFullListAndUnknownAlone() {
        addVideo("Movies/Trips", "beach.mp4");
        Uri hills = addVideo("Movies/Family", "hills.mp4");
        // Both the raw path at index 1 of the query and the content Uri of the inserted hills row
        // must open the full list at that same path.
        String path = Query.getTrackList(RuntimeEnvironment.getApplication()).get(1).getPath();

        for (Uri known : new Uri[] {Uri.parse(path), hills}) {
            PlayerActivity player = openWith(known);
            assertEquals(MainActivity.ACTION, player.getIntent().getAction());
            assertEquals(path, playing(player));
        }

        // A path that is not in the media store must fall back to playing that path alone.
        PlayerActivity player = openWith(Uri.parse("/storage/emulated/0/Download/clip.mp4"));
        assertEquals(MainActivity.ACTION_SINGLE, player.getIntent().getAction());
        assertEquals("/storage/emulated/0/Download/clip.mp4", playing(player));
    }

    @Test
    public void recreatedScreenNeitherReplaysNorCounts() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("/storage/a.mp4"))).setup();
        // The view intent starts a single-video player when the screen is first created.
        assertEquals(MainActivity.ACTION_SINGLE, shadowOf(main.get()).getNextStartedActivity().getAction());
        main.recreate();
        // After recreate nothing new starts, and the int stored under c_ii stays 1, so the intent
        // is handled only once.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals(1, main.get().getSharedPreferences("scratchflow", 0).getInt("c_ii", 0));
    }
}
