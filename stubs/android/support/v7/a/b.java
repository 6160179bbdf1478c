/*
 * Stand-in for the app-compat library's shrunk activity (android.support.v7.a.b): the activity base
 * with the parent activity's intent.
 */
package android.support.v7.a;

import android.content.Intent;

public class b extends e {

    /** The intent that opens the parent activity the manifest names, or null. */
    public Intent a() {
        return getParentActivityIntent();
    }
}
