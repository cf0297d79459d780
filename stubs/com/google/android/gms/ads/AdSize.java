// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int height;

    AdSize(int height) {
        this.height = height;
    }

    // The banner fills its container's width and is a plain 50 dp high.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width; the library derives the height from it.
        return new AdSize(50);
    }
}
