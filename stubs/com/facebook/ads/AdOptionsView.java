// Stand-in for Facebook Audience Network's AdOptionsView, the AdChoices control of a native ad: a
// plain, empty view. The network can't be had here (see README).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
