/*
 * Shows the category list from three parallel string arrays and starts the other screens from it.
 * A row tap sends that row's key and count to the category screen, the grid button opens the
 * sticker grid at position 0, and the settings button opens settings. Creation also sets up the
 * shared interstitial and schedules the daily reminder.
 */
package com.zenroro.emoji.free;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LoveStickersHomeScreen extends AppCompatActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_home_screen);
        final String[] keys = getResources().getStringArray(R.array.category_keys);
        final String[] counts = getResources().getStringArray(R.array.category_counts);
        ListView categories = (ListView) findViewById(R.id.categories);
        categories.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.category_titles)));
        categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(LoveStickersHomeScreen.this, LoveShareStickerFragmentActivity.class);
                // The row position indexes keys and counts directly, so category_keys,
                // category_counts and category_titles must have the same order and length. The
                // count is sent as a String, not an int.
                i.putExtra("category", keys[position]);
                i.putExtra("number", counts[position]);
                startActivity(i);
            }
        });
        findViewById(R.id.grid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoveStickersHomeScreen.this, LoveCodesStickersGrid.class).putExtra("position", 0));
            }
        });
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoveStickersHomeScreen.this, LoveSettingActivity.class));
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // init creates the interstitial and requests the first ad. prepareAd and showAd use the
        // static field it sets, so this must run before they are called.
        InterstitialAds.init(this);
        setDailyReminder();
    }

    /** The reminder broadcast reaches LoveStickersAlarmReceiver once a day. */
    private void setDailyReminder() {
        // With the same target, request code 0 and flags 0, this yields the same PendingIntent
        // each time. setRepeating then replaces the earlier alarm instead of adding another, and
        // the first alarm fires one day from now. RTC does not wake the device, so the broadcast
        // can wait until it next wakes.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, LoveStickersAlarmReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, reminder);
    }
}
