package get.awaaz.live.views.helper;

import android.content.Context;

import com.google.android.exoplayer2.p0.i_2;
import com.google.android.exoplayer2.p0.n_2;
import com.google.android.exoplayer2.s0.l0.b;
import com.google.android.exoplayer2.s0.l0.q;
import com.google.android.exoplayer2.s0.l0.r;
import com.google.android.exoplayer2.s0.t;
import com.google.android.exoplayer2.t0.k0;

import get.awaaz.live.R;

import java.io.File;

public class CacheProvider {

    private static b simpleCache;
    private static i_2 downloadManager;

    /**
     * Lazily creates one shared instance; synchronized so concurrent first calls cannot build two.
     */
    public synchronized static b getSimpleCache(Context context) {
        if (simpleCache == null) {
            final File file = new File(context.getExternalCacheDir(), "media");
            // 150 * 1024 * 1024 = 157,286,400.
            simpleCache = new r(file, new q(150 * 1024 * 1024));
        }
        return simpleCache;
    }

    /**
     * Calls getSimpleCache while already holding the same class lock, which Java allows because
     * the lock is reentrant. The manager therefore shares the "media" cache.
     */
    synchronized static i_2 getDownloadManager(Context context) {
        if (downloadManager == null) {
            File downloadContentDirectory = new File(context.getExternalCacheDir(), "actions");
            downloadManager = new i_2(CacheProvider.getSimpleCache(context),
                    new t(context, k0.a(context, context.getString(R.string.app_name))),
                    downloadContentDirectory, n_2.h);
        }
        return downloadManager;
    }
}
