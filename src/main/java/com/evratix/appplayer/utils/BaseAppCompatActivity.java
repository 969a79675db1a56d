package com.evratix.appplayer.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity whose layout its subclass names in getLayoutResource.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set inside super.onCreate, so subclasses can find views right after
        // calling it.
        setContentView(getLayoutResource());
    }

    protected abstract int getLayoutResource();
}
