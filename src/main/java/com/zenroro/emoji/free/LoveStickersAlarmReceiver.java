/*
 * Posts a notification carrying one randomly picked promotional message whenever the broadcast it
 * is registered for arrives. onReceive hands the context to showNotification. That builds a
 * notification that plays the default notification sound, expands to the full message, opens
 * LoveStickersHomeScreen when tapped and clears itself on tap. Every notification uses id 0, so a
 * new one replaces the previous one instead of stacking.
 */
package com.zenroro.emoji.free;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class LoveStickersAlarmReceiver extends BroadcastReceiver {
    /**
     * Pool of notification texts. randomMessageIndex draws across the whole array, so entries can
     * be added or removed without other changes.
     */
    public final String[] messages = {
            "Share with your love ones new mesmerising love emoji",
            "Enjoy this season of love by getting free bunch of cutest romantic stickers",
            "Give your chat more romance ",
            "Let's share these beautiful love stickers",
            "Make your chat more loving by sending these emoji, Let's start now",
            "Do romance on social chat with love stickers, It's so easy now",
            "Bored with the traditional emoticons now it's time to get the new trendy emoticons",
            "Time for Most exciting and cutest love Stickers for your chat",
            "Make chat a heart felting and melodies experience by sharing these Romantic stickers, and have a great time",
            "Get here the Latest collection of Love Emoticons ever",
            "Share New Love Stickers over social media"
    };

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        return super.peekService(myContext, service);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    private void showNotification(Context context){
        // With request code 0 and flags 0, repeated calls get back the same PendingIntent for this
        // target instead of creating a new one.
        PendingIntent contentIntent  = PendingIntent.getActivity(context,
                0, new Intent(context, LoveStickersHomeScreen.class), 0);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String notificationText = messages[randomMessageIndex()];
        // BigTextStyle shows the whole message when expanded, while the collapsed content text may
        // cut longer messages short.
        Notification notification = new NotificationCompat.Builder(context).
                        setContentTitle(context.getString(R.string.app_name)).
                        setContentText(notificationText).setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText)).
                        setSound(sound).
                        setSmallIcon(R.drawable.icon).
                        setContentIntent(contentIntent).
                        setAutoCancel(true).
                        build();
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notification);
    }

    /**
     * nextInt's bound is exclusive, so this returns any index of messages.
     */
    private int randomMessageIndex(){
        // A new Random is seeded on every call. With the 11 messages here, nextInt returns 0
        // through 10.
        Random randomGenerator = new Random();
        return randomGenerator.nextInt(messages.length);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
