// Stand-in for Facebook Audience Network's NativeAdLayout, the layout a native ad is shown in: a plain view that
// inflates from XML. The network can't be had here (see README).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
