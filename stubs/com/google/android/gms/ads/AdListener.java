// Stand-in for Google Mobile Ads' AdListener: the callback of a failed load. Google Mobile Ads is
// an ad service, so it has a stand-in here (see README).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
