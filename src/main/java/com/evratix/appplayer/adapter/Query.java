/*
 * Queries the external video collection for each file's path and display name, and wraps every row
 * as a Video in the order the cursor returns them.
 */
package com.evratix.appplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's videos from the media store.
 */
public class Query {

    public static ArrayList<Video> getTrackList(Context context) {
        ArrayList<Video> videos = new ArrayList<>();
        String[] proj = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
        // A null cursor gives an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the path, and column 1 is DISPLAY_NAME, following the
                // projection order.
                videos.add(new Video(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return videos;
    }
}
