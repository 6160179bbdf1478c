/*
 * Settings screen built from R.xml.preference, with a banner ad below it. On the first launch
 * only, onCreate unticks the link checkbox. It then registers this activity as the click listener
 * for four preferences. onPreferenceClick branches on the clicked key: the checkbox copies its
 * state into the "disableLink" flag that LoveStickersFragmentActivity reads when sharing, and the
 * other three open an email chooser, the store listing or LoveWebActivity.
 */
package com.zenroro.emoji.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LoveSettingActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
    private SharedPreferences prefs;
    private AdView adView;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preference);
        // ad_layout supplies the R.id.ad banner that is looked up next, so this call must come
        // before findViewById.
        setContentView(R.layout.ad_layout);
        adView = (AdView) findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag defaults to false, is saved as true straight away, and the checkbox is unticked
        // that one time only.
        if (!prefs.getBoolean("firsttimestatus", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firsttimestatus", true);
            editor.commit();
            // The cast assumes the preference under this key is a CheckBoxPreference; any other
            // type throws ClassCastException.
            Preference checkboxPreference = findPreference("checkbox_preference");
            ((CheckBoxPreference) checkboxPreference).setChecked(false);
        }
        Preference checkboxPreference = findPreference("checkbox_preference");
        checkboxPreference.setOnPreferenceClickListener(this);

        Preference contactPreference = findPreference("prefcontactus");
        contactPreference.setOnPreferenceClickListener(this);

        Preference ratePreference = findPreference("prefrateus");
        ratePreference.setOnPreferenceClickListener(this);

        Preference policyPreference = findPreference("prefpolicy");
        policyPreference.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if (key.equals("checkbox_preference")) {
            // The framework toggles and saves the checkbox before calling this listener, so this
            // reads the state just chosen. Ticked stores disableLink false, which puts the link
            // into shares; unticked stores true.
            if (this.prefs.getBoolean("checkbox_preference", false)) {
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putBoolean("disableLink", false);
                editor.commit();
            } else {

                SharedPreferences.Editor editor= this.prefs.edit();
                editor.putBoolean("disableLink", true);
                editor.commit();
            }
        }

        else if (key.equals("prefcontactus")) {
            sendFeedbackEmail();
        }

         else if(key.equals("prefrateus")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        else if(key.equals("prefpolicy")) {
            startActivity(new Intent(this, LoveWebActivity.class));
        }

        // Returning false leaves the click unconsumed, so the framework's remaining click handling
        // still runs.
        return false;
    }

    private void sendFeedbackEmail() {
        Intent feedIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to email-capable apps. The subject names the
        // app and the body starts empty.
        feedIntent.setType("message/rfc822");
        feedIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_email)});
        feedIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for "+getString(R.string.app_name));
        feedIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(feedIntent, "Choose"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner loaded in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
