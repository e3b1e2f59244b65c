// Stand-in for Google Mobile Ads' AdLoader of unified native ads. Google Mobile Ads is an ad
// service, so it has a stand-in here (see README): a load ends in
// onAdFailedToLoad(ERROR_CODE_NO_FILL), unless a test has handed it, with serveNext, the ad that
// its next load serves.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private static UnifiedNativeAd nextAd;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public static void serveNext(UnifiedNativeAd ad) {
        nextAd = ad;
    }

    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = nextAd;
        nextAd = null;
        if (ad != null && loadedListener != null) {
            loadedListener.onUnifiedNativeAdLoaded(ad);
        } else if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
