package com.evratix.appplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.evratix.appplayer.utils.AdmobAds;

/**
 * Launch screen: shows for SPLASH_TIME_OUT ms (1900, about 1.9 s), then opens TapToStartActivity
 * unless closed first.
 */
public class Splash extends AppCompatActivity {

    private static int SPLASH_TIME_OUT = 1900;
    Interstitial interstitial_Ad;
    /**
     * Static so other screens can call loadInterstitialAd. It holds this activity after it
     * finishes, and it stays null until this onCreate has run; loadInterstitialAd then does nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private static AdmobAds admobAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        // Admob ad
        admobAds = new AdmobAds(this);

//        AppNext.......
        Appnext.init(this);
        interstitial_Ad = new Interstitial(this, getString(R.string.intersplash));
        interstitial_Ad.loadAd();
        interstitial_Ad.setMute(true);
        interstitial_Ad.setBackButtonCanClose(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Intent i = new Intent(Splash.this, TapToStartActivity.class);
                startActivity(i);

                // Finished so that back from the next screen does not return here. The ad is shown
                // after, from this finishing activity's object.
                finish(); // Finish the Splash Activity
                // Interstitial Ad
                interstitial_Ad.showAd();
                loadInterstitialAd();
            }
        }, SPLASH_TIME_OUT);
    }
    public static void loadInterstitialAd() {
        if (admobAds != null)
            admobAds.loadInterstitialAd();
    }
}
