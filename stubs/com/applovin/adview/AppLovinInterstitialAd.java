/* Stand-in for AppLovin's interstitial: no ad service is reached, so none is ever ready. */
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {

    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }

    public static void show(Context context) {
    }
}
