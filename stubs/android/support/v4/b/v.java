/*
 * Stand-in for support-v4's shrunk FragmentPagerAdapter (android.support.v4.b.v), on support-v4 r7's
 * FragmentPagerAdapter.
 */
package android.support.v4.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class v extends FragmentPagerAdapter {

    public v(r fragmentManager) {
        super(fragmentManager.manager);
    }

    /** The fragment on the page at position. */
    public abstract m a(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }
}
