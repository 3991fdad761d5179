// Stand-in for ExoPlayer 2.9 (not served at a usable version): manages downloads into a cache; it keeps its cache, upstream factory,
// action file and action deserializers, and the states of its tasks.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadManager {
    /** The state of one download task. */
    public static final class TaskState {
        public final float downloadPercentage;

        TaskState(float downloadPercentage) {
            this.downloadPercentage = downloadPercentage;
        }
    }

    private final Cache cache;
    private final DataSource.Factory upstreamDataSourceFactory;
    private final File actionSaveFile;
    private final DownloadAction.Deserializer[] deserializers;
    private final List<TaskState> tasks = new ArrayList<>();

    public DownloadManager(Cache cache, DataSource.Factory upstreamDataSourceFactory, File actionSaveFile,
                           DownloadAction.Deserializer... deserializers) {
        this.cache = cache;
        this.upstreamDataSourceFactory = upstreamDataSourceFactory;
        this.actionSaveFile = actionSaveFile;
        this.deserializers = deserializers;
    }

    public TaskState[] getAllTaskStates() {
        return tasks.toArray(new TaskState[0]);
    }
}
