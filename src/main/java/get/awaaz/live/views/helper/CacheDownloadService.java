package get.awaaz.live.views.helper;

import android.app.Notification;

import com.google.android.exoplayer2.p0.i_2;
import com.google.android.exoplayer2.p0.j_2;
import com.google.android.exoplayer2.q0.c;
import com.google.android.exoplayer2.ui.e_2;

import get.awaaz.live.R;

public class CacheDownloadService extends j_2 {
    public CacheDownloadService() {
        // The same "default" literal is passed when building the notification; keep the two equal.
        super(100, 1000, "default", R.string.app_name);
    }

    @Override
    protected i_2 a() {
        // Reuses the single instance that CacheProvider creates lazily.
        return CacheProvider.getDownloadManager(this);
    }

    @Override
    protected Notification a(i_2.d_2[] downloadTasks) {
        return e_2.a(this, R.drawable.ic_stat_onesignal_default, "default", null,
                getString(R.string.downloading_msg), downloadTasks);
    }

    @Override protected c c() {
        return null;
    }
}
