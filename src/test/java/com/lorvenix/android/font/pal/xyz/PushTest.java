/*
 * Checks how MyFirebaseMessagingService turns a received RemoteMessage into a notification.
 * message() builds a bundle with gcm.n.* keys, which the service posts, while a bundle with only a
 * plain key posts nothing. Every message is posted under id 1, so a later message replaces the
 * earlier one and posted() always expects exactly one notification.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvenix.android.font.pal.xyz.notifications.MyFirebaseMessagingService;

import notification.NotificationBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppTestCase {
    static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        // The title and body set here are what the first test reads back from the notification
        // extras.
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    /**
     * The service is set up again for each test instance.
     */
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    Notification posted() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be present, and it is read back under id 1.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void aMessagePostsNotificationOneAndTheNextReplacesIt() {
        service.onMessageReceived(message("New fonts", "Ten new styles are here"));
        Notification first = posted();
        // The notification uses the handfonts_channelid channel and the notification icon and has
        // auto-cancel set, so tapping it clears it.
        assertEquals("handfonts_channelid", first.getChannelId());
        assertEquals("New fonts", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new styles are here", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notification, first.getSmallIcon().getResId());
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // After the second message there is still only one notification, now with the new title,
        // because id 1 is reused.
        service.onMessageReceived(message("Update", "Bigger previews"));
        assertEquals("Update", posted().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aLongTitleIsCutToTheMaximum() {
        // A title MAX_LENGTH + 100 characters long comes out exactly MAX_LENGTH long.
        service.onMessageReceived(message("x".repeat(NotificationBuilder.MAX_LENGTH + 100), "body"));
        assertEquals(NotificationBuilder.MAX_LENGTH, posted().extras.getCharSequence(Notification.EXTRA_TITLE).length());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        Bundle data = new Bundle();
        data.putString("title", "New fonts");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
