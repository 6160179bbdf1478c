package com.zenroro.emoji.free.lib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that can hold one page of a LoveJazzyViewPager; the page is its first child.
 */
public class PageContainerView extends FrameLayout {

    public PageContainerView(Context context) {
        super(context);
    }
}
