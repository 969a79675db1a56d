package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the AdMob banner: an empty view that loads nothing. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Shows no ad, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
