/*
 * Stand-in for the design library's TabLayout: one tab per page of a ViewPager, titled with the
 * adapter's page title, on a LinearLayout.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.setOnPageChangeListener(this);
        onPageSelected(viewPager.getCurrentItem());
    }

    /** The selected tab is white on blue, the others dark grey on the bar. */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
            tab.setBackgroundColor(i == position ? 0xFF1565C0 : Color.TRANSPARENT);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
