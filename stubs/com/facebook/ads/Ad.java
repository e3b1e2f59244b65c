// Stand-in for Facebook Audience Network's Ad: the type every ad of that network has. The network
// can't be had here (see README); ThemeActivity compares ads by identity only.
package com.facebook.ads;

public interface Ad {
}
