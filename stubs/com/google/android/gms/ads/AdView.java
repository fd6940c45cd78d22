// Stand-in for the Google Mobile Ads banner view. The ad service is not rebuilt here: this view
// holds the banner's place in a layout, takes a request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This extends View, while the real AdView is a ViewGroup. Both are found by id.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
