// Stand-in for the ad SDK's feed ad (ads are not rebuilt): shows a plain label in the container.
package com.ad.stub;

import android.view.ViewGroup;
import android.widget.TextView;

public final class FeedAd {

    public static void show(ViewGroup container) {
        container.removeAllViews();
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        container.addView(ad);
    }
}
