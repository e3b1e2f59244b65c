// Stand-in for Facebook Audience Network's InterstitialAd. The network can't be had here (see
// README): a load loads nothing, unless a test has handed it, with serveNext, an ad for one of
// its next loads. Showing a loaded ad marks it shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private static int adsToServe;

    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public static void serveNext() {
        adsToServe++;
    }

    public void loadAd() {
        if (adsToServe > 0) {
            adsToServe--;
            loaded = true;
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            shown = true;
        }
    }

    /** Releases the ad, which no longer counts as loaded. */
    public void destroy() {
        loaded = false;
    }

    public boolean isShown() {
        return shown;
    }
}
