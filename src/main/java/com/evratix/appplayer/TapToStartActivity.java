/*
 * Shows the tap-to-start layout and waits: a click on its start view opens MainActivity with a
 * plain explicit intent. This screen never finishes itself, so it stays on the back stack under
 * MainActivity.
 */
package com.evratix.appplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Opened by Splash: waits for a tap, then opens MainActivity.
 */
public class TapToStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_to_start);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TapToStartActivity.this, MainActivity.class));
            }
        });
    }
}
