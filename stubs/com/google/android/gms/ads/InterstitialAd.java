// Stand-in for Google Mobile Ads' InterstitialAd. Google Mobile Ads is an ad service, so it has a
// stand-in here (see README): a load loads nothing, unless a test has handed it, with serveNext, an
// ad for one of its next loads. Showing a loaded ad marks it shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private static int adsToServe;

    private String adUnitId;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    public static void serveNext() {
        adsToServe++;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId != null && adsToServe > 0) {
            adsToServe--;
            loaded = true;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        if (loaded) {
            shown = true;
        }
    }

    public boolean isShown() {
        return shown;
    }
}
