/*
 * Plays videos full screen in a VideoView with a MediaController. The intent action picks the
 * source: a single path from the url extra, or one of the static lists shared with ListActivity
 * and MainActivity. For a list, play moves between neighbouring entries.
 */
package com.evratix.appplayer.utils;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evratix.appplayer.ListActivity;
import com.evratix.appplayer.MainActivity;
import com.evratix.appplayer.R;
import com.evratix.appplayer.adapter.Video;

import java.util.ArrayList;

/**
 * Plays the video at "position" of ListActivity's list (ACTION_FOLDER) or MainActivity's (ACTION),
 * with previous and next; ACTION_SINGLE plays the "url" alone.
 */
public class PlayerActivity extends BaseAppCompatActivity {

    VideoView videoView;
    MediaController mediaController;
    private ArrayList<Video> videoList;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets activity_player as the content, so the VideoView lookup below
        // depends on it running first.
        super.onCreate(savedInstanceState);
//        FULL SCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoView = (VideoView) findViewById(R.id.videoView);
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // The single-path case returns before the list and the prev/next listeners are set, so
        // both stay unset for it.
        if (MainActivity.ACTION_SINGLE.equals(getIntent().getAction())) {
            videoView.setVideoPath(getIntent().getStringExtra("url"));
            videoView.start();
            return;
        }
        videoList = MainActivity.ACTION_FOLDER.equals(getIntent().getAction()) ? ListActivity.videoList : MainActivity.videoList;
        // MediaController takes the next listener first and the previous listener second.
        mediaController.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(position + 1);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(position - 1);
            }
        });
        // A missing position extra starts at index 0; an out-of-range one plays nothing, because
        // play ignores it.
        play(getIntent().getIntExtra("position", 0));
    }

    // Previous at the first video and next at the last do nothing.
    private void play(int newPosition) {
        if (newPosition < 0 || newPosition >= videoList.size())
            return;
        position = newPosition;
        videoView.setVideoPath(videoList.get(position).getPath());
        videoView.start();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_player;
    }
}
