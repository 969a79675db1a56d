/*
 * Lists video folders on the start screen and opens the player, including for a video handed over
 * by another app through an ACTION_VIEW intent. onCreate sets up ads and the rate prompt, then
 * starts LoadVideoAsync, which queries the videos off the main thread and hands them to updateUI.
 * updateUI groups them by parent path into folderList, shows one row per folder, and then calls
 * loadMedia to open any video the incoming intent names. videoList and folderList are static and
 * ListActivity reads folderList, so both are null until the first load completes.
 */
package com.evratix.appplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.evratix.appplayer.adapter.Item;
import com.evratix.appplayer.adapter.Query;
import com.evratix.appplayer.adapter.Video;
import com.evratix.appplayer.adapter.VideoFolder;
import com.evratix.appplayer.utils.PlayerActivity;
import com.evratix.appplayer.utils.SpacesItemDecoration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements VideoFolder.OnItemClickListener {

    /**
     * These tag the intents sent to PlayerActivity: ACTION goes with a "position" in the full
     * videoList, ACTION_FOLDER (sent by ListActivity) with a position in one folder's list, and
     * ACTION_SINGLE with a "url" extra instead of a position.
     */
    public static final String ACTION = "video_list";
    public static final String ACTION_FOLDER = "video_folder";
    public static final String ACTION_SINGLE = "video_single";
    private VideoFolder adapter;
    RecyclerView rList;
    /**
     * Static, so other screens read these lists; they stay null until LoadVideoAsync finishes.
     */
    public static ArrayList<Video> videoList;
    /**
     * One Item per distinct parent path, in the order each path is first seen; ListActivity
     * indexes it with the position sent from onItemClick.
     */
    public static ArrayList<Item> folderList;
    Toolbar toolbar;
    Interstitial interstitial_Ad;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    /**
     * Set in onCreate and used to build the store link in showRatingDialog.
     */
    public static String PACKAGE_NAME;
    int rated=0;
    int launchCount=0;
    boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        FULLSCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
//        FULLSCREEN
        setContentView(R.layout.activity_main1);
//        AppNext.......
        Appnext.init(this);
        interstitial_Ad = new Interstitial(this, getString(R.string.interstitialad));
        interstitial_Ad.loadAd();
        interstitial_Ad.setMute(true);
        interstitial_Ad.setBackButtonCanClose(false);
//        AppNext.......
//        BannerAD.......
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
        layout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
//        BannerAD.......
//        RATE US DIALOG
        PACKAGE_NAME=getApplicationContext().getPackageName();
        // True when the activity is rebuilt, for example after rotation. It keeps that rebuild
        // from counting as another launch and from replaying the incoming view intent in
        // loadMedia.
        restored = savedInstanceState != null;
        // launchCount counts launches and rated records that the rate button was pressed (1). The
        // prompt shows from the second launch on until that button is pressed.
        SharedPreferences prefs = getSharedPreferences("scratchflow", Context.MODE_PRIVATE);
        // The counter and the rated flag live in two separate preference files, under keys c_ii
        // and iii.
        launchCount= prefs .getInt("c_ii", 0);
        SharedPreferences sp =  getSharedPreferences("adsflow", Context.MODE_PRIVATE);
        rated=  sp.getInt("iii", 0);
        if (launchCount>=1 && rated!=1) {
            showRatingDialog();
        }
        // Incremented after the check, so the very first launch never sees the prompt; not when
        // recreated.
        if (!restored) launchCount = launchCount+1;
        // Written on every onCreate; on a rebuild this rewrites the unchanged count. commit writes
        // synchronously before onCreate goes on.
        SharedPreferences.Editor editor =   prefs.edit();
        editor.putInt("c_ii", launchCount);
        editor.commit();
//        RATE US DIALOG

//        NAME.....
        mDrawerTitle = getTitle();
        mTitle = mDrawerTitle;
//        NAME.....

//        VIDEO LIST LOAD
        new LoadVideoAsync().execute();
//        VIDEO LIST LOAD
        rList = (RecyclerView) findViewById(R.id.rvList);

//        TOOLBAR
        setupToolbar();
        // Safe to dereference only because setupToolbar has just installed the toolbar as the
        // support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
//        TOOLBAR


    }

    //    RATE US DIALOG
    private void showRatingDialog() {
        // Worked trace: on the first launch the stored count is 0, so no prompt appears and 1 is
        // saved. The second launch reads 1 and shows a cancelable prompt; the sixth launch reads 5
        // and shows one that cannot be dismissed.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // From the sixth launch on, the prompt can no longer be dismissed by back or by touching
        // outside. launchCount still counts only the earlier launches here, so 5 is the sixth.
        if(launchCount>=5)
        {
            builder.setCancelable(false);
        }
        else
        {
            builder.setCancelable(true);
        }

        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.rating_dialog, null);
        // The only button. Dismissing a cancelable prompt any other way leaves rated at 0, so the
        // prompt returns on the next launch.
        builder.setPositiveButton("Rate 5 Stars Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                // With SINGLE_TOP, and this activity on top, no second MainActivity is created
                // before the store page opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+PACKAGE_NAME)));
                dialog.dismiss();
                // Stored as 1 so the check in onCreate stops showing the prompt on later launches.
                rated=1;
                SharedPreferences sp = getSharedPreferences("adsflow", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =   sp.edit();
                editor.putInt("iii", rated);
                editor.commit();
            }
        });
        builder.setView(dialogLayout);
        builder.show();
    }
//    RATE US DIALOG

    public void setTitle(CharSequence title) {
        // Needs the support action bar to be set, so it only works once setupToolbar has run.
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /**
     * Groups videos by parent path. For example, videos in /a, /b and /a give the folders [/a with
     * 2 videos, /b with 1].
     */
    private void updateUI(ArrayList<Video> videos) {
        videoList = videos;
        folderList = new ArrayList<>();
        for (Video v : videoList) {
            Item i = new Item();
            i.setPath(v.getParentPath());
            // The probe carries only a path, so this lookup matches only if Item.equals treats
            // Items with the same path as equal.
            if (folderList.contains(i)) {
                Item it = folderList.get(folderList.indexOf(i));
                if (it.videoList == null)
                    it.videoList = new ArrayList<Video>();
                it.videoList.add(v);
            } else {
                Item it = new Item();
                it.setName(v.getParentFolder());
                it.setPath(v.getParentPath());
                it.videoList = new ArrayList<Video>();
                it.videoList.add(v);
                folderList.add(it);
            }
        }

        adapter = new VideoFolder(MainActivity.this, folderList);

        // A span count of 1 together with the span lookup returning 1 gives one full-width row per
        // folder.
        GridLayoutManager mGridLayManager = new GridLayoutManager(this, 1);
        rList.setLayoutManager(mGridLayManager);
        rList.addItemDecoration(new SpacesItemDecoration(5));
        rList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        mGridLayManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Called only after videoList is filled, because loadMedia searches that list; not when
        // recreated.
        if (!restored) loadMedia();
    }

    @Override
    public void onItemClick(View v, Item item, int position) {
        // position is the folder's index in folderList, which ListActivity reads back as its
        // "position" extra.
        Intent intent = new Intent(this, ListActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
        interstitial_Ad.showAd();
    }

    /**
     * Opens the player only for an ACTION_VIEW intent whose data resolves to a path. media and mms
     * content URIs are looked up through MediaStore's DATA column, other content URIs use the URI
     * path, and other data strings are used as given.
     */
    private void loadMedia(){
        String selectedPath = null;
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            if (getIntent().getData() != null && getIntent().getData().getScheme() != null && getIntent().getData().getScheme().equals("content")) {
                if (getIntent().getData().getHost().equals("media") || getIntent().getData().getHost().equals("mms")) {
                    Cursor cursor = null;
                    try {
                        String[] proj = { MediaStore.Video.Media.DATA };
                        cursor = getContentResolver().query(getIntent().getData(), proj, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                            if (cursor.moveToFirst())
                                selectedPath = cursor.getString(column_index);
                        }
                    } catch (Exception e) {
                    } finally {
                        // The inner catch also covers a null cursor, when the query returned null
                        // or threw before assigning it. A swallowed failure leaves selectedPath
                        // null, so nothing is opened.
                        try {
                            cursor.close();
                            cursor = null;
                        } catch (Exception e) {
                        }
                    }
                } else {
                    selectedPath = getIntent().getData().getPath();
                }
            } else if (getIntent().getDataString() != null) {
                selectedPath = getIntent().getDataString();
                // Only strings without a slash are URL-decoded. For example, "%2Fstorage%2Fx.mp4"
                // becomes "/storage/x.mp4".
                if (!selectedPath.contains("/")) {
                    try {
                        selectedPath = URLDecoder.decode(selectedPath, "UTF-8");
                    } catch (UnsupportedEncodingException ignored) {}
                }
            }
        }
        if (selectedPath != null) {
            Video m = null;
            for (Video mm : videoList) {
                String encodedPath = Uri.encode(mm.getPath(), "@#&=*+-_.,:!?()/~'%").replace("{", "%7b").replace("}", "%7d");
                String s = selectedPath.replace("file:///storage", "/storage").replace("file://storage", "/storage").replace("file:/storage", "/storage");
                if (encodedPath.equalsIgnoreCase(s)) {
                    m = mm;
                    break;
                }
            }
            if (m != null) {
                int id = videoList.indexOf(m);
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.setAction(MainActivity.ACTION);
                intent.putExtra("position", id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.setAction(MainActivity.ACTION_SINGLE);
                intent.putExtra("url", selectedPath);
                startActivity(intent);
            }
        }
    }

    /**
     * A non-static inner class, so it keeps a reference to this activity until onPostExecute runs.
     * doInBackground runs the query off the main thread.
     */
    private class LoadVideoAsync extends AsyncTask<Void, Void, ArrayList<Video>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Video> doInBackground(Void... params) {
            return Query.getTrackList(MainActivity.this);
        }

        @Override
        protected void onPostExecute(ArrayList<Video> videos) {
            updateUI(videos);
            super.onPostExecute(videos);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
