/*
 * Foreground service that runs media downloads through the shared manager from CacheProvider and
 * shows their progress in a notification.
 */
package get.awaaz.live.views.helper;

import android.app.Notification;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationUtil;

import get.awaaz.live.R;

public class CacheDownloadService extends DownloadService {
    /**
     * Notification id 100, with progress refreshed every 1000 ms, posted on channel "default",
     * whose visible name is the app name.
     */
    public CacheDownloadService() {
        super(100, 1000, "default", R.string.app_name);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return CacheProvider.getDownloadManager(this);
    }

    @Override
    protected Notification getForegroundNotification(DownloadManager.TaskState[] downloadTasks) {
        return DownloadNotificationUtil.buildProgressNotification(this, R.drawable.ic_stat_onesignal_default, "default", null,
                getString(R.string.downloading_msg), downloadTasks);
    }

    @Override protected Scheduler getScheduler() {
        return null;
    }
}
