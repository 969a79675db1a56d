package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob interstitial: it loads nothing. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
