// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Context, unit ID and request are ignored, while the library's load may fail.
        loadCallback.deliverLater(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Shows nothing: the ad counts as shown and then closed by the user at once.
    public void show(Activity activity) {
        // Without a callback nothing happens, whereas the library still shows the ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
