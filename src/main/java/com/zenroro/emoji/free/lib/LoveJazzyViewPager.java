package com.zenroro.emoji.free.lib;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class LoveJazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Stack
    }

    private TransitionEffect effect;
    // The adapter registers each page here on instantiate and looks it up again on destroy.
    private final HashMap<Integer, View> pages = new HashMap<>();

    public LoveJazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setViewForPosition(View view, int position) {
        pages.put(position, view);
    }

    public View findViewForPosition(int position) {
        return pages.get(position);
    }

    /**
     * Stack: the page going out slides away as usual and is drawn on top, while the page coming in
     * is held in place under it.
     */
    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (effect == TransitionEffect.Stack) {
            View out = findViewForPosition(position);
            View in = findViewForPosition(position + 1);
            if (out != null) {
                out.setTranslationX(0);
                out.setTranslationZ(1);
            }
            if (in != null) {
                in.setTranslationX(offset > 0 ? offsetPixels - getWidth() - getPageMargin() : 0);
                in.setTranslationZ(0);
            }
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }
}
