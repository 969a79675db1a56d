package com.appnext.base;

import android.content.Context;

/** Stand-in for the Appnext SDK's entry point: the ad service is not rebuilt, so init does nothing. */
public class Appnext {

    public static void init(Context context) {
    }
}
