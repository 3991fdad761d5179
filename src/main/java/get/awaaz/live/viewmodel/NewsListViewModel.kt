/*
 * Runs two paged GraphQL queries through Apollo, a recommended feed and recommended news items,
 * and hands the results to observers as LiveData. Each load method builds a query, enqueues it
 * with a cache-first HTTP policy and returns the shared LiveData at once. The results arrive later
 * through postValue from the callback. Both query paths post into the same pageInfo, so it holds
 * the cursor of whichever response arrived last. Failures are only printed, and a response without
 * data posts nothing.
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
import get.awaaz.live.RecommendedNewsItemsQuery
import get.awaaz.live.RecommendedQuery
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.sync.NewsItemMapper
import get.awaaz.live.enums.PublishTimeInput

class NewsListViewModel(private val apolloClient: ApolloClient) : ViewModel() {

    /**
     * Public and mutable, so code outside this class can also write feed nodes into it.
     */
    val feedItems = MutableLiveData<List<RecommendedQuery.FeedNode>>()
    /**
     * Shared by the feed and the news-item paths, so a feed cursor can be replaced by a news-item
     * cursor.
     */
    private val pageInfo = MutableLiveData<PageInfo>()
    private val newsItems = MutableLiveData<List<NewsItemEntity>>()

    fun getPageInfo(): LiveData<PageInfo> {
        return pageInfo
    }

    private fun buildQuery(localeId: Int, publishTimeInput: PublishTimeInput?): RecommendedNewsItemsQuery {
        val builder = RecommendedNewsItemsQuery.builder()
        builder.setLocaleId(localeId)
        if (publishTimeInput != null)
            builder.setPublishTimeCursor(publishTimeInput)
        return builder.build()
    }

    fun loadFeedItems(previousPage: PageInfo?, localeId: Int): LiveData<List<RecommendedQuery.FeedNode>> {
        val builder = RecommendedQuery.builder()
        builder.localeId(localeId)
        // Paging arguments are added only when a previous page says more exists. With null, or
        // with a final page, the query goes out without after or first, the same as a first-page
        // request.
        if (previousPage != null && previousPage.hasNextPage) {
            builder.after(previousPage.endCursor)
            builder.first(10)
        }
        val query = builder.build()
        executeFeedQuery(query)
        return feedItems
    }

    fun loadNewsItems(localeId: Int, publishTimeCursor: PublishTimeInput?): LiveData<List<NewsItemEntity>> {
        val query = buildQuery(localeId, publishTimeCursor)
        executeNewsQuery(query)
        return newsItems
    }

    /**
     * Sends the same query as loadNewsItems but returns nothing, so callers keep observing the
     * newsItems they already got from loadNewsItems.
     */
    fun refreshNewsItems(localeId: Int, publishTimeCursor: PublishTimeInput?){
        val query = buildQuery(localeId, publishTimeCursor)
        executeNewsQuery(query)
    }

    fun executeFeedQuery(query: RecommendedQuery) {
        apolloClient
            .query(query)
            .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
            .enqueue(object : ApolloCall.Callback<RecommendedQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }

                override fun onResponse(response: Response<RecommendedQuery.Data>) {
                    response.data()?.let {
                        it.recommendedFeed()?.let()
                        { recommended ->
                            recommended.nodes()?.let() { nodes ->
                                feedItems.postValue(nodes)
                                // The !! and the plain calls hold because the enclosing lets have
                                // already found data and recommendedFeed to be non-null for this
                                // same response.
                                pageInfo.postValue(response.data()!!.recommendedFeed().pageInfo().fragments().pageInfo())
                            }
                        }
                    }
                }
            })
    }

    private fun executeNewsQuery(query: RecommendedNewsItemsQuery) {
        apolloClient
            .query(query)
            .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
            .enqueue(object : ApolloCall.Callback<RecommendedNewsItemsQuery.Data>() {
                override fun onResponse(response: Response<RecommendedNewsItemsQuery.Data>) {
                    response.data()?.let {
                        it.recommendedNewsItems()?.let { d ->
                            val newsItemMapper = NewsItemMapper()
                            // Nodes are mapped to NewsItemEntity by a fresh NewsItemMapper before
                            // posting, and the page info is posted after the items.
                            newsItems.postValue(newsItemMapper.toNewsItemsFromUpdate(d.nodes()))
                            pageInfo.postValue(d.pageInfo().fragments().pageInfo())
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }
            })
    }
}

/**
 * CustomFeedViewModel is the same type, so a change to this class applies under both names.
 */
typealias CustomFeedViewModel = NewsListViewModel
