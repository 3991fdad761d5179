/*
 * Loads news nodes for one tag and locale through Apollo and exposes the raw NewsItemQuery nodes
 * and their page info as LiveData. loadNewsItems starts a first-page request and returns the
 * shared list. loadNextPage requests the page after a given cursor and writes into that same list,
 * so observers get the new page in place of the old one rather than added to it. Every request
 * uses a cache-first HTTP policy, and failures are only printed.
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
import get.awaaz.live.NewsItemQuery
import get.awaaz.live.feed.PageInfo

class NewsViewModel(private val apolloClient: ApolloClient) : ViewModel() {
    private val newsItems = MutableLiveData<List<NewsItemQuery.Node?>>()
    private val pageInfo = MutableLiveData<PageInfo>()

    fun getPageInfo(): LiveData<PageInfo> {
        return pageInfo
    }

    fun loadNewsItems(tagId: Int, localeId: Int): LiveData<List<NewsItemQuery.Node?>> {
        fetchNewsItems(tagId, localeId)
        return this.newsItems
    }

    fun fetchNewsItems(tagId: Int, localeId: Int) {
        val builder = NewsItemQuery.builder()
        builder.tagIds(listOf(tagId))
        builder.localeId(localeId)
        val query = builder.build()
        executeQuery(query)
    }

    fun loadNextPage(pageInfo: PageInfo, tagId: Int, localeId: Int){
        val builder = NewsItemQuery.builder()
        builder.tagIds(listOf(tagId))
        // Only after is set here; no first value is given, just as in fetchNewsItems.
        builder.after(pageInfo.endCursor)
        builder.localeId(localeId)
        val query = builder.build()
        executeQuery(query)
    }

    private fun executeQuery(query: NewsItemQuery) {
        this.apolloClient
                .query(query)
                .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
                .enqueue(object : ApolloCall.Callback<NewsItemQuery.Data>() {
                    override fun onFailure(e: ApolloException) {
                        e.printStackTrace()
                    }

                    override fun onResponse(response: Response<NewsItemQuery.Data>) {
                        response.data()?.let {
                            // Nodes are posted unmapped and may contain nulls, as the List<Node?>
                            // type allows.
                            newsItems.postValue(it.allNewsItems.nodes())
                            pageInfo.postValue(it.allNewsItems.pageInfo().fragments().pageInfo())
                        }
                    }
                })
    }
}
