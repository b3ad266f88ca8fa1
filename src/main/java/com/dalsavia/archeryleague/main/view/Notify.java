/*
 * Posts a high-priority notification that opens MainActivity when tapped. send() first registers
 * the app's notification channel on Android O and above. It then builds the notification on that
 * same channel id, attaches the launch intent and posts it under the given id, so a later send
 * with the same nid replaces the earlier notification.
 */
package com.dalsavia.archeryleague.main.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;

public class Notify {

    public static void send(Context ctx, int nid, String title, String body, String info) {

        initChannel(ctx);
        NotificationCompat.Builder builder = initBuilder(ctx, title, body);
        builder.setContentIntent(getPendingIntent(ctx, info));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctx);
        notificationManager.notify(nid, builder.build());

    }

    private static NotificationCompat.Builder initBuilder(Context ctx, String title, String body) {
        // This must match the id registered in initChannel; otherwise, on Android O and above, the
        // notification targets a channel that does not exist.
        String channelId = ctx.getString(R.string.default_notification_channel_id);

        return new NotificationCompat.Builder(ctx, channelId)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    }

    private static PendingIntent getPendingIntent(Context ctx, String info) {
        // Create an explicit intent for an Activity in your app
        Intent intent = new Intent(ctx, MainActivity.class);

        // Tapping starts MainActivity in a fresh task and clears any activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int flag;
        // FLAG_IMMUTABLE exists from API 23; older versions use FLAG_UPDATE_CURRENT instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;

        }

        // Request code 0 with the same intent gives every notification the same PendingIntent.
        return PendingIntent.getActivity(ctx, 0, intent, flag);
    }

    private static void initChannel(Context ctx) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String id = ctx.getString(R.string.default_notification_channel_id);
            CharSequence name = "Archery League";
            // On Android O and above the channel's importance governs alerting; the builder's
            // priority applies only to older versions.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription("App channel");

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }
    }
}
