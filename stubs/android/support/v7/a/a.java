/*
 * Stand-in for the app-compat library's shrunk ActionBar (android.support.v7.a.a), handed on to the
 * framework's ActionBar that a Toolbar provides.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the home button as up. */
    public void a(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /** Lets the home button be pressed. */
    public void b(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows the home part of the bar. */
    public void c(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }
}
