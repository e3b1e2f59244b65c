// Stand-in for Google Mobile Ads' VideoController, which controls a native ad's video. Google
// Mobile Ads is an ad service, so it has a stand-in here (see README); its ads have no video.
package com.google.android.gms.ads;

public final class VideoController {
}
