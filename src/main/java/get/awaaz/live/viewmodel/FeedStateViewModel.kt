/*
 * Fetches a state's feed in pages of ten through Apollo GraphQL and publishes each page's nodes
 * and pagination info on two LiveData streams. loadFeed, refreshFeed and loadNextPage each build a
 * query and send it through fetchFeed, so all three write into the same two streams. loadNextPage
 * needs a PageInfo taken from getPageInfo, whose endCursor becomes the query's after argument.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.FeedQuery
import get.awaaz.live.feed.PageInfo

class FeedStateViewModel(private val apolloClient: ApolloClient) : ViewModel() {
    private val feedData = MutableLiveData<List<FeedQuery.Node>>()
    private val pageInfoData = MutableLiveData<PageInfo>()

    fun getPageInfo(): LiveData<PageInfo> = pageInfoData

    fun loadFeed(stateId: Int): LiveData<List<FeedQuery.Node>> {
        // No after argument is set, so this asks for the first ten nodes of the state.
        val feedQuery = FeedQuery.builder().first(10).stateId(stateId).build()
        fetchFeed(feedQuery)
        return feedData
    }

    /**
     * This sends the same first-page query as loadFeed. The HTTP cache is cleared first, so it is
     * answered from the network.
     */
    fun refreshFeed(stateId: Int) {
        val feedQuery = FeedQuery.builder().first(10).stateId(stateId).build()
        apolloClient.clearHttpCache()
        fetchFeed(feedQuery)
    }

    fun loadNextPage(pageInfo: PageInfo, stateId: Int) {
        // The cursor should come from the PageInfo last posted by fetchFeed. Observers then
        // receive only this page's nodes, not the earlier pages with it.
        val feed = FeedQuery.builder().stateId(stateId)
                .after(pageInfo.endCursor())
                .first(10).build()
        fetchFeed(feed)
    }

    private fun fetchFeed(query: FeedQuery) {
        // With CACHE_FIRST, a query already in the HTTP cache is answered from it without a
        // network call.
        val cityFeedRequest = apolloClient.query(query).httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
        cityFeedRequest.enqueue(object : ApolloCall.Callback<FeedQuery.Data>() {
            override fun onResponse(response: Response<FeedQuery.Data>) {
                // A response with null data posts nothing, so both streams keep their previous
                // values.
                response.data()?.let {
                    // Nodes are posted before pageInfo, the opposite order to ClientViewModel.
                    // Each response replaces the list.
                    feedData.postValue(it.feedV22.nodes)
                    pageInfoData.postValue(it.feedV22.pageInfo.fragments.pageInfo)
                }
            }

            override fun onFailure(e: ApolloException) {
                // Failures are only logged, and observers see no change.
                e.printStackTrace()
            }
        })
    }
}
