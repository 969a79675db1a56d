/*
 * Keeps a context. Each loadInterstitialAd call builds a fresh interstitial with the ad unit id
 * from string resources, replaces any earlier one and starts loading it with an empty request.
 */
package com.evratix.appplayer.utils;

import android.content.Context;

import com.evratix.appplayer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the AdMob interstitial that Splash holds for the other screens.
 */
public class AdmobAds {

    private Context context;
    private InterstitialAd interstitialAd;

    public AdmobAds(Context context) {
        this.context = context;
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
