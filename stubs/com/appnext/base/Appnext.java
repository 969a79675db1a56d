package com.appnext.base;

import android.content.Context;

/** Stand-in for the Appnext SDK's entry point: init does nothing. */
public class Appnext {

    public static void init(Context context) {
    }
}
