/*
 * Shows the videos of one folder picked on the main screen as a two-column staggered grid, and
 * opens the player for a tapped video. onCreate reads the "position" extra as an index into
 * MainActivity.folderList, so that list must already be filled when this screen starts. The chosen
 * Item's videoList is then exposed through the static field here. An Appnext interstitial is
 * loaded in onCreate and shown when the user goes back, and an AdMob banner is added to the adView
 * container.
 */
package com.evratix.appplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.evratix.appplayer.adapter.Video;
import com.evratix.appplayer.adapter.VideoList;
import com.evratix.appplayer.utils.BaseAppCompatActivity;
import com.evratix.appplayer.utils.PlayerActivity;
import com.evratix.appplayer.utils.SpacesItemDecoration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ListActivity extends BaseAppCompatActivity implements VideoList.OnItemClickListener {

    RecyclerView rList;
    private VideoList adapter;
    /**
     * Holds the same list object as the chosen Item in MainActivity.folderList, not a copy, and
     * keeps pointing at it after this screen closes.
     */
    public static ArrayList<Video> videoList;

    Toolbar toolbar;
    Interstitial interstitial_Ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        FULL SCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rList = (RecyclerView) findViewById(R.id.rvList);
        setSupportActionBar(toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Appnext.init(this);
        interstitial_Ad = new Interstitial(this, getString(R.string.interstitialad));
        interstitial_Ad.loadAd();
        interstitial_Ad.setMute(true);
        interstitial_Ad.setBackButtonCanClose(false);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
        layout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // -1 stands for a missing extra. With it, or with folderList still null, no adapter is set
        // and the grid stays empty and untitled.
        final int position = getIntent().getIntExtra("position", -1);

        if (position >= 0 && MainActivity.folderList != null) {
            videoList = MainActivity.folderList.get(position).videoList;
            adapter = new VideoList(this, videoList);
            // Two columns scrolling vertically, with a spacing argument of 0.
            rList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            rList.addItemDecoration(new SpacesItemDecoration(0));
            rList.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            // The title comes from the same folderList entry whose videos fill the grid.
            toolbar.setTitle(MainActivity.folderList.get(position).getName());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public void onItemClick(View v, Video item, int position) {
        // position indexes this folder's list, and ACTION_FOLDER marks that, whereas
        // MainActivity.loadMedia sends ACTION with an index into the full video list.
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.setAction(MainActivity.ACTION_FOLDER);
        intent.putExtra("position", position);
        startActivity(intent);
        // Loads the next AdMob interstitial through Splash's static holder; nothing is loaded
        // when Splash has not run in this process.
        Splash.loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
        interstitial_Ad.showAd();
    }

    /**
     * Overrides the layout hook of BaseAppCompatActivity; this class never calls setContentView
     * itself.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_list;
    }


}
