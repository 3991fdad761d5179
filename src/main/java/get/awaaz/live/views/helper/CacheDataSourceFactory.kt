package get.awaaz.live.views.helper

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * Makes data sources that read through the shared media cache, going to [upstreamFactory] on a miss.
 */
class CacheDataSourceFactory(
    private val cache: Cache,
    private val upstreamFactory: DataSource.Factory
) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return CacheDataSource(cache, upstreamFactory.createDataSource())
    }
}
