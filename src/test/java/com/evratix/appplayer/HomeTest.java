/*
 * Robolectric tests for the home flow. Videos inserted into the media store must appear as folder
 * rows with counts. Tapping a folder must open a list of its videos titled with the folder name,
 * and that list's toolbar button must close it.
 */
package com.evratix.appplayer;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Adds a video to the media store, as the device's media scanner would. */
    public static Uri addVideo(String folder, String name) {
        // Only the display name and relative path are set. The new row's content Uri is returned,
        // so callers can open that video by Uri.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.RELATIVE_PATH, folder);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Before
    public void loadInPlace() {
        // Runs AsyncTask work on the calling thread, so any loading started through AsyncTask is
        // done before setup() returns and the lists can be read at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out child views, so row must be a visible row index.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsFoldersAndOpensOne() {
        addVideo("Movies/Trips", "beach.mp4");
        addVideo("Movies/Family", "party.mp4");
        addVideo("Movies/Trips", "hills.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView folders = (RecyclerView) main.findViewById(R.id.rvList);
        // Three videos in two folders give two rows, ordered by each folder's first added video;
        // Trips holds beach and hills, so its count reads "2 videos".
        assertEquals(2, folders.getChildCount());
        assertEquals("Trips", text(folders, 0, R.id.name));
        assertEquals("2 videos", text(folders, 0, R.id.count));
        assertEquals("Family", text(folders, 1, R.id.name));

        folders.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, open).setup().get();
        assertEquals("party.mp4", text((RecyclerView) list.findViewById(R.id.rvList), 0, R.id.name));
        Toolbar toolbar = (Toolbar) list.findViewById(R.id.toolbar);
        assertEquals("Family", toolbar.getTitle().toString());
        toolbar.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
    }
}
