/*
 * Fetches all horoscope timings with an Apollo GraphQL query and stores them as HoroscopeEntity
 * rows. The top-level fetchHoroscopes enqueues the query. Its callback maps the result in
 * buildAndSaveHoroscopes and inserts on an io thread. The HoroscopeSync object forwards to that
 * function so it can be called under a qualified name. Failures are only printed, and responses
 * with errors or no data write nothing.
 */
package get.awaaz.live.sync

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.HoroscopeQuery
import get.awaaz.live.db.dao.HoroscopeDao
import get.awaaz.live.db.entity.HoroscopeEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

private fun buildAndSaveHoroscopes(horoscopeDao: HoroscopeDao,
                                   horoscoeResult: List<HoroscopeQuery.GetAllRashifalTiming>) {
    val entities = ArrayList<HoroscopeEntity>()
    for (horoscope in horoscoeResult) {

        val id = horoscope.id()
        val name = horoscope.name()
        val time = horoscope.startTime()
        // Every timing needs both a preview and a compressed image. A null images() or a null URL
        // throws here and stops the whole batch before the insert.
        val preview = horoscope.images()?.preview()!!
        val image = horoscope.images()?.compressed()!!

        entities.add(HoroscopeEntity(id, name, time, preview, image))
    }
    // The full list is written in one insertAll call on the io scheduler.
    Completable
            .fromAction { horoscopeDao.insertAll(entities) }
            .subscribeOn(Schedulers.io())
            .subscribe()
}

fun fetchHoroscopes(apolloClient: ApolloClient, horoscopeDao: HoroscopeDao) {
    apolloClient.query(
            // HoroscopeQuery implements the raw Query type, so the call is given its data type here.
            HoroscopeQuery.builder().build() as Query<Operation.Data, HoroscopeQuery.Data, Operation.Variables>)
            .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
            .enqueue(object : ApolloCall.Callback<HoroscopeQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }

                override fun onResponse(response: Response<HoroscopeQuery.Data>) {
                    if (!response.hasErrors()) {
                        // If data or allRashifalTimings is null, let does not run and nothing is
                        // stored.
                        response.data()?.allRashifalTimings?.let { buildAndSaveHoroscopes(horoscopeDao, it) }
                    }
                }
            })
}

/**
 * The name the category screen calls the horoscope fetch by (HoroscopeSync.fetchHoroscopes).
 */
object HoroscopeSync {
    /**
     * The call is fully qualified because an unqualified fetchHoroscopes inside this object
     * resolves to this member itself, which would recurse forever.
     */
    fun fetchHoroscopes(apolloClient: ApolloClient, horoscopeDao: HoroscopeDao) =
        get.awaaz.live.sync.fetchHoroscopes(apolloClient, horoscopeDao)
}
