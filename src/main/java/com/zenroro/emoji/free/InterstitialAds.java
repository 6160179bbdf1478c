package com.zenroro.emoji.free;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The one AdMob interstitial that the screens share. The home screen creates and requests it.
 */
public class InterstitialAds {
    private static InterstitialAd interstitialAd;

    public static void init(Context context) {
        interstitialAd = new InterstitialAd(context);
        prepareAd();
    }

    public static boolean isAdAvailable() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /** Requests the next ad. */
    public static void prepareAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showAd(Activity activity) {
        interstitialAd.show();
    }
}
