/* Stand-in for support-v4's shrunk Fragment (android.support.v4.b.m), on support-v4 r7's Fragment. */
package android.support.v4.b;

import android.support.v4.app.Fragment;

public class m extends Fragment {
}
