/* Stand-in for StartApp's interstitial: no ad service is reached, so it is never ready. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
