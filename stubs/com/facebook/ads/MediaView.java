// Stand-in for Facebook Audience Network's MediaView, the view a native ad's media is shown in: a plain view that
// inflates from XML. The network can't be had here (see README).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
