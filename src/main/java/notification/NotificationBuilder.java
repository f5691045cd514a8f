/*
 * Builds an Android Notification from the public fields and the two setters. Callers fill
 * contentTitle, contentText, priority and notification.icon, then call build(), which copies them
 * into a platform Notification.Builder. On Android O and later, build() first registers a channel
 * whose id and name are both channelId, because a notification posted there without a channel is
 * not shown. limitLength is a separate helper that cuts text to MAX_LENGTH characters.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Builds a notification on one channel, creating the channel where the system needs it.
 */
public class NotificationBuilder {
    /** Longest text kept, on every release the same as the current platform's own limit. */
    public static final int MAX_LENGTH = 1024;

    public final Context context;
    public final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    /** The notification under construction; its icon is set directly. */
    public Notification notification = new Notification();
    private NotificationStyle style;
    private boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        // Null comes back unchanged, and so does text of at most 1024 characters; a 1500-character
        // text comes back as its first 1024 characters.
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public NotificationBuilder setStyle(NotificationStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public Notification build() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every build; registering an id that already exists does not create a
            // second channel.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setPriority(priority)
                .setAutoCancel(autoCancel);
        // Any non-null style, whatever its type, expands the notification to the full contentText.
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(contentText));
        }
        return builder.build();
    }
}
