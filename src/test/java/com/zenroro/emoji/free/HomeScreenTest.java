/*
 * Robolectric tests of the launcher screen and the daily reminder. One test checks the category
 * list, the intents that its buttons and rows start, and the scheduled alarm. The other runs the
 * alarm receiver directly and checks the notification it posts.
 */
package com.zenroro.emoji.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherListsCategoriesOpensScreensAndSetsTheDailyReminder() {
        // The launch intent comes from the manifest, so this also confirms the home screen is the
        // MAIN/LAUNCHER activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoveStickersHomeScreen.class.getName(), launch.getComponent().getClassName());
        LoveStickersHomeScreen home = Robolectric.buildActivity(LoveStickersHomeScreen.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(home);

        ListView categories = (ListView) home.findViewById(R.id.categories);
        assertEquals(5, categories.getAdapter().getCount());
        assertEquals("Romantic Stickers", categories.getAdapter().getItem(3));
        // Position and id are both 3, the romantic row.
        categories.performItemClick(null, 3, 3);
        Intent category = shadow.getNextStartedActivity();
        assertEquals(LoveShareStickerFragmentActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("romantic_emoji", category.getStringExtra("category"));
        // The count arrives as the String "3", because the home screen puts it as a String.
        assertEquals("3", category.getStringExtra("number"));

        home.findViewById(R.id.grid).performClick();
        Intent grid = shadow.getNextStartedActivity();
        assertEquals(LoveCodesStickersGrid.class.getName(), grid.getComponent().getClassName());
        assertEquals(0, grid.getIntExtra("position", -1));
        home.findViewById(R.id.settings).performClick();
        assertEquals(LoveSettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // This is the alarm set by setDailyReminder during setup, repeating every INTERVAL_DAY.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        ShadowPendingIntent reminder = shadowOf(alarm.operation);
        assertTrue(reminder.isBroadcast());
        assertEquals(LoveStickersAlarmReceiver.class.getName(), reminder.getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderPostsOneOfTheMessagesThatOpensHome() {
        // The receiver is called directly with no alarm; each call should replace the notification
        // with id 0.
        LoveStickersAlarmReceiver receiver = new LoveStickersAlarmReceiver();
        List<String> messages = Arrays.asList(receiver.messages);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> shown = new HashSet<>();
        // The text is chosen at random, so many runs are sampled. With eleven equally likely
        // messages, the chance that 200 draws miss all of the last five is (6/11)^200, about
        // 10^-53.
        for (int i = 0; i < 200; i++) {
            receiver.onReceive(context, new Intent(context, LoveStickersAlarmReceiver.class));
            Notification notification = shadowOf(manager).getNotification(0);
            assertEquals("Love Stickers", notification.extras.getString(Notification.EXTRA_TITLE));
            shown.add(notification.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(LoveStickersHomeScreen.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // Only one notification remains after 200 posts, so each post replaced the previous one.
        assertEquals(1, shadowOf(manager).size());
        assertTrue(messages.containsAll(shown));
        // 200 draws over all eleven messages reach one of the last five all but surely.
        assertFalse(Collections.disjoint(shown, messages.subList(6, 11)));
    }
}
