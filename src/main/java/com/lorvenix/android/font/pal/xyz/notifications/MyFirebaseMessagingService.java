/*
 * Turns each incoming push message that has a notification payload into a local notification on
 * the "handfonts_channelid" channel. The title and body each go through limitLength, and the
 * notification cancels itself when tapped. It is always posted with id 1, so a newer message
 * replaces the one already shown instead of adding another.
 */
package com.lorvenix.android.font.pal.xyz.notifications;

import android.app.NotificationManager;

import com.lorvenix.android.font.pal.xyz.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.NotificationBuilder;
import notification.NotificationStyle;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // getNotification() returns null for data-only messages, which have nothing to post.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        NotificationBuilder notificationBuilder = new NotificationBuilder(this,"handfonts_channelid");
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(remoteMessage.getNotification().getTitle());
        notificationBuilder.contentText = NotificationBuilder.limitLength(remoteMessage.getNotification().getBody());
        // Priority 0 is the default level in the platform's notification priority scale.
        notificationBuilder.priority = 0;
        notificationBuilder.setStyle(new NotificationStyle(0));
        notificationBuilder.notification.icon = R.drawable.ic_notification;
        notificationBuilder.setAutoCancel(true);
        ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).notify(1, notificationBuilder.build());
    }

}
