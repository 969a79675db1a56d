package com.appnext.ads.interstitial;

import android.content.Context;

/** Stand-in for the Appnext interstitial: it loads and shows nothing. */
public class Interstitial {

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    public void setMute(boolean mute) {
    }

    public void setBackButtonCanClose(boolean canClose) {
    }
}
