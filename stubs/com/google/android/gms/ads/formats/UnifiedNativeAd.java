// Stand-in for Google Mobile Ads' UnifiedNativeAd: the assets of one native ad, under the short
// names that the app calls. Google Mobile Ads is not served here (see README); a test makes one
// and hands it to AdLoader.serveNext.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class UnifiedNativeAd {

    private final String headline, body, callToAction, price, store, advertiser;
    private final Double starRating;
    private Image icon, media;
    private int impressions;

    public UnifiedNativeAd(String headline, String body, String callToAction, Image icon, Image media,
                           String price, String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.media = media;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    /** Releases the ad's images once a newer ad replaces it. */
    public void a() {
        icon = null;
        media = null;
    }

    /** Advertiser. */
    public String b() {
        return advertiser;
    }

    /** Body. */
    public String c() {
        return body;
    }

    /** Call to action. */
    public String d() {
        return callToAction;
    }

    /** Headline. */
    public String e() {
        return headline;
    }

    /** Icon. */
    public Image f() {
        return icon;
    }

    /** Media content. */
    public Image h() {
        return media;
    }

    /** Price. */
    public String i() {
        return price;
    }

    /** Star rating. */
    public Double j() {
        return starRating;
    }

    /** Store. */
    public String k() {
        return store;
    }

    /** Records an impression of the bound ad and returns how many it has had. */
    public int l() {
        return ++impressions;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /** An image asset; a() is its Drawable. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
