/*
 * Loads a city's live broadcasts and its paged story feed through Apollo and exposes them as
 * LiveData for a screen to observe. loadLiveBroadcasts runs the broadcasts query and then,
 * chained, the first feed page. loadNextPage fetches the page after a cursor. Both paths post into
 * the same feedData and pageInfoData, so each page replaces the previous list rather than adding
 * to it, and the caller passes the PageInfo it observed back into loadNextPage to move forward.
 */
package get.awaaz.live.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.rx2.Rx2Apollo
import get.awaaz.live.CityFeedQuery
import get.awaaz.live.LiveBroadcastsQuery
import get.awaaz.live.feed.PageInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class ClientViewModel(private val apolloClient: ApolloClient) : ViewModel() {
    /**
     * Created on first use. onCleared clears it, which disposes the Rx chains from
     * loadLiveBroadcasts so no result is posted after the screen is gone.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    private val feedData = MutableLiveData<List<CityFeedQuery.Node>>()
    private val liveBroadcastsData = MutableLiveData<List<LiveBroadcastsQuery.Node>>()
    /**
     * Holds the cursor of the latest page, taken from whichever load finished last.
     */
    private val pageInfoData = MutableLiveData<PageInfo>()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun getPageInfo(): LiveData<PageInfo> = pageInfoData

    fun getLiveBroadcasts(): LiveData<List<LiveBroadcastsQuery.Node>> = liveBroadcastsData

    fun getFeed(): LiveData<List<CityFeedQuery.Node>> = feedData

    fun loadLiveBroadcasts(cityId: Int) {
        val liveBroadcasts = LiveBroadcastsQuery.builder().setLive(true).setCityId(cityId).build()
        val liveBroadcastsRequest = apolloClient.query(liveBroadcasts)
        // The broadcasts list is posted in doOnNext before flatMap starts the feed query, so
        // liveBroadcastsData still updates if the feed request later fails. Unlike fetchCityFeed,
        // neither query here sets an HTTP cache policy.
        compositeDisposable.add(Rx2Apollo.from(liveBroadcastsRequest).subscribeOn(Schedulers.io()).doOnNext {
            // liveBroadcastsData is left unchanged when the response has no data or no
            // liveBroadcasts.
            it?.data()?.liveBroadcasts?.let { liveBroadcastsData.postValue(it.nodes) }
        }.flatMap {
            // First page: 10 nodes and no after cursor, so it starts at the top of the feed.
            val feedQueryRequest = CityFeedQuery.builder().first(10).cityId(cityId).build()
            Rx2Apollo.from(apolloClient.query(feedQueryRequest))
        }.doOnError { throwable ->
            logError(throwable)
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() }, onComplete = {
                    Log.v("BROADCAST", "Completed")
                    Log.v("BROADCAST", "Completed")
                }, onNext = { city ->
                    Log.v("BROADCAST", "ON Next")
                    city.data()?.let {
                        pageInfoData.postValue(it.feed().pageInfo().fragments().pageInfo())
                        feedData.postValue(it.feed().nodes())
                    }
                }))
    }

    /**
     * Runs from doOnError, before the error reaches subscribeBy's onError, which prints the same
     * throwable again.
     */
    private fun logError(t: Throwable) {
        when (t) {
            is IOException -> {
                t.printStackTrace()
            }
            is ApolloHttpException -> {
                t.printStackTrace()
            }
            else -> {
                t.printStackTrace()
            }
        }
    }

    /**
     * pageInfo is the value last seen from getPageInfo. Its endCursor becomes the after argument,
     * so the request asks for the 10 nodes that follow the current page.
     */
    fun loadNextPage(pageInfo: PageInfo, cityId: Int) {
        val feed = CityFeedQuery.builder().cityId(cityId)
                .after(pageInfo.endCursor())
                .first(10).build()
        fetchCityFeed(feed)
    }

    private fun fetchCityFeed(query: CityFeedQuery) {
        // With CACHE_FIRST, Apollo answers from its HTTP cache when it holds a response for this
        // exact query and cursor, and goes to the network otherwise.
        val cityFeedRequest = apolloClient.query(query).httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
        cityFeedRequest.enqueue(object : ApolloCall.Callback<CityFeedQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // A failure is only printed, so feedData and pageInfoData keep their previous
                // values.
                e.printStackTrace()
            }

            override fun onResponse(response: Response<CityFeedQuery.Data>) {
                // A response without data leaves both LiveData as they were.
                response.data()?.let {
                    pageInfoData.postValue(it.feed().pageInfo().fragments().pageInfo())
                    feedData.postValue(it.feed().nodes())
                }
            }
        })
    }
}
