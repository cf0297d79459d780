package com.melnolin.mesogjuhet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the banner, one shared interstitial and a back-press counter kept in SharedPreferences.
 * Every ad step is skipped when the stored "reklamat" value turns ads off.
 */
public class ReklamatPopupat extends Activity {
    private boolean removeAds;
    Activity activity;
    /**
     * This field is static, so one loaded interstitial is shared by all instances. Each
     * constructor that runs with ads on starts a new load, which overwrites it.
     */
    static  InterstitialAd mInterstitialAd;
    public AdView mAdView;
    static AdRequest adRequest;

    SharedPreferences adsShared;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    public boolean isReady = false;


    public ReklamatPopupat(Activity activity) {
        this.activity = activity;
        adsShared  = activity.getSharedPreferences("REMOVE_ADS", MODE_PRIVATE);
        // A missing key reads as "null" and keeps ads on. Only the two listed values, in any
        // letter case, turn them off.
        if (adsShared.getString("reklamat", "null").equalsIgnoreCase("appi_pa_reklama") || adsShared.getString("reklamat", "null").equalsIgnoreCase("appi_pa_reklama_dhe_monedha")){
            removeAds = true;
        }else {
            removeAds = false;
        }

        if (!removeAds) {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, activity.getString(R.string.popupat), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    mInterstitialAd = null;
                }
            });
        }
    }


    /**
     * Writes through the editor that isReadyToShow assigns, so this must only be called after it.
     * Storing 2 makes the next isReadyToShow return true.
     */
    public  void resetCounter(){
        editor.putInt("ads_int", 2);
        editor.apply();
    }

    public boolean isReadyToShow() {
        editor = activity.getSharedPreferences("Adsatpopup", MODE_PRIVATE).edit();
        prefs = activity.getSharedPreferences("Adsatpopup", MODE_PRIVATE);
        // The counter cycles 0, 1, 2, 0. Starting from 0, calls return false, false, true, and
        // then the cycle repeats.
        int ads = prefs.getInt("ads_int", 0);
        if (ads == 2) {
            try {
                editor.putInt("ads_int", 0);
                editor.apply();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            ads++;
            try {
                editor.putInt("ads_int", ads);
                editor.apply();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Adds an adaptive banner sized to the screen width. Nothing is added when ads are off.
     */
    public void loadBanner(FrameLayout adContainerView) {
        if (!removeAds) {
            //Banner Ad

            mAdView = new AdView(activity);
            mAdView.setAdUnitId(activity.getString(R.string.banner_home_footer));
            adContainerView.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();

            AdSize adSize = getAdSize();
            // Set the adaptive ad size on the ad view.
            mAdView.setAdSize(adSize);
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);
        }
    }

    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width to dp. For example, 1080 px at density 2.75 gives 392.7, which is
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Only attaches a callback and shows nothing. When the loaded interstitial is later dismissed,
     * it starts the intent and loads the next ad; when it fails to show, it only starts the intent.
     * Does nothing if no ad is loaded.
     */
    public void cancel_add_x(final Intent intent) {
        if (!removeAds) {
            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        activity.startActivity(intent);
                        adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(activity, activity.getString(R.string.popupat), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                    }
                });
            }
        }
    }

    /**
     * Works like cancel_add_x but finishes the given activity instead of starting an intent. The
     * reload uses this instance's own activity because the given one is closing.
     */
    public void back_click(final Activity activity) {
        if (!removeAds) {
            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        activity.finish();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        activity.finish();
                        adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(ReklamatPopupat.this.activity, ReklamatPopupat.this.activity.getString(R.string.popupat), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                    }
                });
            }
        }
    }


    /**
     * Returns true only when ads are on and an interstitial is loaded.
     */
    public boolean popupi_gatshem() {
        if (!removeAds) {
            if (mInterstitialAd != null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Call this only after popupi_gatshem returns true. Otherwise mInterstitialAd is null.
     */
    public void show_popup() {
        mInterstitialAd.show(activity);
    }
}
