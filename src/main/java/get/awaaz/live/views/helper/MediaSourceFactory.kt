/*
 * Builds ExoPlayer media sources for a URI. DASH streams fetch over HTTP with the given bandwidth
 * meter and user agent, are read through a shared SimpleCache, and are optionally merged with a
 * WebVTT subtitle track. Other URIs go through an extractor source over CacheDataSourceFactory and
 * the same cache provider. The public entry points only choose which private builder to call, and
 * the builders pass data source factories down to the cache-backed factory.
 */
package get.awaaz.live.views.helper

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import get.awaaz.live.views.helper.CacheDataSourceFactory

object MediaSourceFactory {
    /**
     * Delegates unchanged to createMediaSource2.
     */
    fun createMediaSource(context: Context, defaultBandwidthMeter: DefaultBandwidthMeter, userAgent: String, uri: Uri,
                          subtitleUrl: String?, isDash: Boolean): MediaSource =
        createMediaSource2(context, defaultBandwidthMeter, userAgent, uri, subtitleUrl, isDash)

    fun createMediaSource2(
        context: Context,
        defaultBandwidthMeter: DefaultBandwidthMeter,
        userAgent: String,
        uri: Uri,
        subtitleUrl: String?,
        isDash: Boolean
    ): MediaSource {
        var mediaSource: MediaSource
        // isDash chooses the pipeline. The subtitle URL is used only on the DASH path and is
        // ignored for extractor sources.
        if (isDash) {
            val upstreamFactory = createUpstreamFactory(context, defaultBandwidthMeter, userAgent)
            // TextUtils.isEmpty is true for null as well as "", so the !! below only runs on a
            // non-empty string.
            if (!TextUtils.isEmpty(subtitleUrl)) {
                val dashSource = createDashSource(context, upstreamFactory, uri)
                val subSource = createSubtitleSource(upstreamFactory, subtitleUrl!!)
                // MergingMediaSource plays the video and subtitle sources together as one
                // timeline.
                mediaSource = MergingMediaSource(dashSource, subSource)
            } else {
                mediaSource = createDashSource(context, upstreamFactory, uri)
            }
        } else {
            mediaSource = createExtractorSource(context, uri, userAgent)
        }
        return mediaSource
    }

    /**
     * This path builds its own DefaultDataSourceFactory from the user agent and gets no bandwidth
     * meter. It uses the application context for the cache, while the DASH path passes the
     * caller's context.
     */
    private fun createExtractorSource(context: Context, uri: Uri, userAgent: String): MediaSource {
        val upstreamFactory = DefaultDataSourceFactory(context, userAgent)
        val cacheDataSourceFactory = CacheDataSourceFactory(
            CacheProvider.getSimpleCache(context.applicationContext),
            upstreamFactory
        )
        val extractorSourceFactory = ExtractorMediaSource.Factory(cacheDataSourceFactory)
        // The loader pauses to check whether to continue after every 128 × 1024 = 131,072 bytes.
        extractorSourceFactory.setContinueLoadingCheckIntervalBytes(128 * 1024)
        // A failed load is retried at least 10 times before the error is reported.
        extractorSourceFactory.setMinLoadableRetryCount(10)
        return extractorSourceFactory.createMediaSource(uri)
    }

    private fun createDashSource(
        context: Context,
        upstreamFactory: DefaultDataSourceFactory,
        uri: Uri
    ): MediaSource {
        // Manifest and segment reads both go through the caching factory, so repeated DASH data
        // can come from the cache.
        val dataSourceFactory = createDataSourceFactory(context, upstreamFactory)
        val dashFactory = DashMediaSource.Factory(dataSourceFactory)
        return dashFactory.createMediaSource(uri)
    }

    private fun createSubtitleSource(upstreamFactory: DefaultDataSourceFactory, url: String): MediaSource {
        // Describes an English WebVTT text track with no id, for the single-sample source below.
        val format = Format.createTextSampleFormat(null,
            "text/vtt", -1, "en")
        val uri = Uri.parse(url)
        // C.TIME_UNSET tells ExoPlayer that the subtitle file's duration is unknown. The file is
        // fetched with the plain upstream factory, not through the cache.
        return SingleSampleMediaSource(
            uri, upstreamFactory, format,
            C.TIME_UNSET
        )
    }

    /**
     * Create data source factory which will be used to create
     * Media source of video, reading through the cache
     */

    private fun createDataSourceFactory(
        context: Context,
        upstreamFactory: DefaultDataSourceFactory
    ): DataSource.Factory {
        return CachingDataSourceFactory(context,upstreamFactory)
    }

    private fun createUpstreamFactory(
        context: Context,
        bandwidthMeter: DefaultBandwidthMeter, userAgent: String
    ): DefaultDataSourceFactory {
        return DefaultDataSourceFactory(
            context, bandwidthMeter,
            createHttpDataSourceFactory(userAgent)
        )
    }

    private fun createHttpDataSourceFactory(userAgent: String): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    private class CachingDataSourceFactory(
        private val context: Context,
        private val dataSourceFactory: DefaultDataSourceFactory
    ) : DataSource.Factory {
        /**
         * Each call builds a new CacheDataSource on the shared cache. Cache hits are read with
         * FileDataSource, misses come from a new upstream source, and written data is split into
         * cache files of at most 10 × 1024 × 1024 = 10,485,760 bytes. No event listener is
         * attached.
         */
        override fun createDataSource(): CacheDataSource {
            val cache = CacheProvider.getSimpleCache(context)
            return CacheDataSource(
                cache,
                /* upstream= */ dataSourceFactory.createDataSource(),
                /* cacheReadDataSource= */ FileDataSource(),
                /* cacheWriteDataSink= */ CacheDataSink(cache, (10 * 1024 * 1024).toLong()), /* flags= */ 1, null
            )
        }
    }
}
