/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification titled with the
 * app name, using the notification payload's body as its text when there is one. On Android 8.0
 * and later it first registers a high-importance channel with lights and vibration, because
 * notifications there must be posted to a channel. Every message is posted under the same fixed
 * id, so a new one replaces the one already shown rather than stacking.
 */
package com.lantavel.hindikeyboard.FirebaseNotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lantavel.hindikeyboard.R;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        JSONObject object = new JSONObject(data);

        String channelId = getString(R.string.notification_channel_id);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The pattern is in milliseconds: no initial delay, vibrate 1000, pause 500, then vibrate
        // 1000.
        long[] vibrate = new long[]{0, 1000, 500, 1000};

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            channel.enableLights(true);
            channel.setVibrationPattern(vibrate);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        // Data-only messages carry no notification payload
        RemoteMessage.Notification payload = remoteMessage.getNotification();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        // Auto-cancel removes the notification when it is tapped. DEFAULT_ALL asks for default
        // sound, vibration and lights, but on 8.0 and later the channel's settings govern those.
        mBuilder.setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(payload != null ? payload.getBody() : null)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_hindi_notification)
                .setColor(Color.BLUE);

        Notification notification = mBuilder.build();
        notificationManager.notify(1000, notification);
    }
}
