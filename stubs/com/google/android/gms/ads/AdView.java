// Stand-in for the Google Mobile Ads SDK: an empty banner view that layouts can inflate. No ad loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK throws unless the ad size and ad unit ID are set; this checks nothing.
     */
    public void loadAd(AdRequest request) {
    }
}
