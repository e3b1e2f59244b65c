// Stand-in for Facebook Audience Network's AdView, a banner. The network can't be had here (see
// README): a load leaves it empty, unless a test has handed it, with serveNext, the text of the
// banner that its next load shows.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout {

    private static String nextBanner;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public static void serveNext(String bannerText) {
        nextBanner = bannerText;
    }

    public void loadAd() {
        if (nextBanner != null) {
            TextView banner = new TextView(getContext());
            banner.setText(nextBanner);
            addView(banner);
            nextBanner = null;
        }
    }

    /** Releases the banner: what it shows is removed. */
    public void destroy() {
        removeAllViews();
    }
}
