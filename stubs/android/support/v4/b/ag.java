/*
 * Stand-in for support-v4's shrunk NotificationCompat (android.support.v4.b.ag): the builder ag.d and
 * the big-text style ag.c, handed on to android.app.Notification.
 */
package android.support.v4.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class ag {

    public static class c {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public c a(CharSequence bigText) {
            style.bigText(bigText);
            return this;
        }
    }

    public static class d {
        private final Notification.Builder builder;

        public d(Context context) {
            builder = new Notification.Builder(context);
        }

        public d a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public d b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public d a(c style) {
            builder.setStyle(style.style);
            return this;
        }

        public d a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public d a(int smallIcon) {
            builder.setSmallIcon(smallIcon);
            return this;
        }

        public d a(PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
            return this;
        }

        public d a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
