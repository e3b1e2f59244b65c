// Stand-in for Facebook Audience Network's NativeAd. The network can't be had here (see README):
// a load ends in a no-fill error, unless a test has handed it, with serveNext, the ad that its
// next load serves.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {

    private static String[] nextAd;

    private NativeAdListener listener;
    private String[] texts;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    /** Hands the next load an ad to serve; a null call to action means the ad has none. */
    public static void serveNext(String advertiserName, String body, String socialContext, String callToAction) {
        nextAd = new String[] {advertiserName, body, socialContext, callToAction};
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        texts = nextAd;
        nextAd = null;
        if (texts == null) {
            listener.onError(this, AdError.NO_FILL);
        } else {
            listener.onAdLoaded(this);
        }
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdBodyText() {
        return texts[1];
    }

    public String getAdSocialContext() {
        return texts[2];
    }

    public boolean hasCallToAction() {
        return texts[3] != null;
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Taps on the clickable views reach the listener's onAdClicked until unregisterView. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        unregisterView();
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
            registeredViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /** Releases the ad: its views stop taking taps and its texts are dropped. */
    public void destroy() {
        unregisterView();
        texts = null;
    }
}
