/* Stand-in for AdMob's banner view: an empty view; no ad service is reached, so no banner shows. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
