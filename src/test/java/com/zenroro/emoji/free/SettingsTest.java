/*
 * Robolectric tests of the settings list. Position 0 is the link checkbox, 1 is contact, 2 is rate
 * and 3 is the privacy policy. The policy test also builds the web activity and checks that the
 * asset page exists.
 */
package com.zenroro.emoji.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final LoveSettingActivity settings = Robolectric.buildActivity(LoveSettingActivity.class).setup().get();
    private final ListView list = settings.findViewById(android.R.id.list);

    private Intent click(int position) {
        // Position and id are the same here, and the started intent, if any, is returned.
        list.performItemClick(null, position, position);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void linkCheckboxStoresDisableLinkAsItsInverse() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertFalse(((CheckBoxPreference) settings.findPreference("checkbox_preference")).isChecked());
        click(0);
        // The defaults passed are the opposite of the expected value, so a missing key fails the
        // assertion. Checking the box stores disableLink as false.
        assertFalse(prefs.getBoolean("disableLink", true));
        click(0);
        assertTrue(prefs.getBoolean("disableLink", false));
    }

    @Test
    public void contactRateAndPolicyOpenTheirTargets() throws Exception {
        // Contact starts a chooser, and the mail intent is its EXTRA_INTENT.
        Intent mail = click(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{settings.getString(R.string.contact_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for Love Stickers", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("market://details?id=com.zenroro.emoji.free", click(2).getData().toString());

        Intent policy = click(3);
        assertEquals(LoveWebActivity.class.getName(), policy.getComponent().getClassName());
        LoveWebActivity web = Robolectric.buildActivity(LoveWebActivity.class, policy).setup().get();
        // The WebView set as content view is the first child of the content frame.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // open throws if the asset is not packaged, failing the test.
        web.getAssets().open("privacy_policy.html").close();
    }
}
