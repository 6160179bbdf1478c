/*
 * Stand-in for the app-compat library's shrunk activity base (android.support.v7.a.e), built on
 * support-v4's FragmentActivity and the framework's Toolbar action bar.
 */
package android.support.v7.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v7.widget.Toolbar;

public class e extends FragmentActivity {

    /** Makes the toolbar this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar that a(Toolbar) set. */
    public a f() {
        return new a(getActionBar());
    }

    /** The fragment manager. */
    public r e() {
        return new r(getSupportFragmentManager());
    }

    /** Called when a fragment attaches to this screen. */
    public void a(m fragment) {
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof m) {
            a((m) fragment);
        }
    }
}
