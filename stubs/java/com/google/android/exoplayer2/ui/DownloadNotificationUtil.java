// Stand-in for ExoPlayer 2.9 (not served at a usable version): builds the download progress notification.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.offline.DownloadManager;

public final class DownloadNotificationUtil {
    private DownloadNotificationUtil() {}

    /** Progress is the mean of the tasks' percentages; with no task it is indeterminate. */
    public static Notification buildProgressNotification(Context context, int smallIcon, String channelId,
                                                         PendingIntent contentIntent, String message,
                                                         DownloadManager.TaskState[] taskStates) {
        float total = 0;
        for (DownloadManager.TaskState state : taskStates) {
            total += state.downloadPercentage;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .setContentText(message)
                .setOngoing(true)
                .setShowWhen(false);
        if (taskStates.length == 0) {
            builder.setProgress(100, 0, true);
        } else {
            builder.setProgress(100, (int) (total / taskStates.length), false);
        }
        return builder.build();
    }
}
