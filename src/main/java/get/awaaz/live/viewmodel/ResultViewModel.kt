/*
 * Fetches a single slideshow feed card by id and exposes it through one MutableLiveData.
 * loadResult starts the request and returns the shared results at once. The card arrives later
 * through postValue, and each later call overwrites it.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.SlideshowQuery
import get.awaaz.live.SlideshowQuery.SlideshowFeedCard

class ResultViewModel(private val apolloClient: ApolloClient) : ViewModel() {
    private val results = MutableLiveData<SlideshowFeedCard>()

    private fun requestResult(id: Int) {
        val builder = SlideshowQuery.builder()
        builder.setId(id)
        val query = builder.build()
        apolloClient
                .query(query)
                .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
                .enqueue(object : ApolloCall.Callback<SlideshowQuery.Data>() {
                    override fun onResponse(response: Response<SlideshowQuery.Data>) {
                        response.data()?.let {
                            // The card is read from feedCard2 on the response data. Null data
                            // posts nothing.
                            results.postValue(it.feedCard2)
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Returns the mutable object itself, so callers can also set values on it.
     */
    fun loadResult(id: Int): MutableLiveData<SlideshowFeedCard> {
        requestResult(id)
        return this.results
    }
}

typealias SlideshowViewModel = ResultViewModel
