// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only the members the app calls.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the library's.
 */
public class AdError {
}
