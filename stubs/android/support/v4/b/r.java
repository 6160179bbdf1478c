/*
 * Stand-in for support-v4's shrunk FragmentManager (android.support.v4.b.r), handed on to support-v4
 * r7's FragmentManager.
 */
package android.support.v4.b;

import android.support.v4.app.FragmentManager;

public class r {
    final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }
}
