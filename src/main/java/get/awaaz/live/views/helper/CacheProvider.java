/*
 * Lazily creates one process-wide media cache and one download manager built on it, so files the
 * manager downloads land in the same cache that callers of getSimpleCache read. Both getters are
 * synchronized on the class, which keeps two concurrent first calls from building two instances.
 */
package get.awaaz.live.views.helper;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloadAction;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import get.awaaz.live.R;

import java.io.File;

public class CacheProvider {

    private static Cache simpleCache;
    private static DownloadManager downloadManager;

    public synchronized static Cache getSimpleCache(Context context) {
        if (simpleCache == null) {
            final File file = new File(context.getExternalCacheDir(), "media");
            // 150 * 1024 * 1024 = 157,286,400 bytes; once content exceeds this, the least recently
            // used entries are evicted.
            simpleCache = new SimpleCache(file, new LeastRecentlyUsedCacheEvictor(150 * 1024 * 1024));
        }
        return simpleCache;
    }

    synchronized static DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            File downloadContentDirectory = new File(context.getExternalCacheDir(), "actions");
            // Java monitors are reentrant, so this call to getSimpleCache under the same class
            // lock does not block. The "actions" file holds the manager's saved actions, which can
            // be restored only as progressive downloads.
            downloadManager = new DownloadManager(CacheProvider.getSimpleCache(context),
                    new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name))),
                    downloadContentDirectory, ProgressiveDownloadAction.DESERIALIZER);
        }
        return downloadManager;
    }
}
