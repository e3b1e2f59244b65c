// Stand-in for Google Mobile Ads' MediaView: shows a native ad's media, here its image. Google
// Mobile Ads is an ad service, so it has a stand-in here (see README).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(UnifiedNativeAd.Image media) {
        setImageDrawable(media == null ? null : media.getDrawable());
    }
}
