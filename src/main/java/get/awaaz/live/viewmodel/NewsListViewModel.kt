package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.b.a.a.a_2
import f.b.a.j.m_2
import get.awaaz.live.RecommendedNewsItemsQuery
import get.awaaz.live.RecommendedQuery
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.sync.NewsItemMapper
import get.awaaz.live.enums.PublishTimeInput

/**
 * feedItems and newsItems come from separate queries but share one pageInfo. Whichever query
 * answers last decides what getPageInfo reports.
 */
class NewsListViewModel(private val apolloClient: f.b.a.b) : ViewModel() {

    val feedItems = MutableLiveData<List<RecommendedQuery.FeedNode>>()
    private val pageInfo = MutableLiveData<PageInfo>()
    private val newsItems = MutableLiveData<List<NewsItemEntity>>()

    fun getPageInfo(): LiveData<PageInfo> {
        return pageInfo
    }

    /**
     * localeId is always sent. A null publishTimeInput leaves the cursor unset.
     */
    private fun buildQuery(localeId: Int, publishTimeInput: PublishTimeInput?): RecommendedNewsItemsQuery {
        val builder = RecommendedNewsItemsQuery.builder()
        builder.setLocaleId(localeId)
        if (publishTimeInput != null)
            builder.setPublishTimeCursor(publishTimeInput)
        return builder.build()
    }

    fun loadFeedItems(previousPage: PageInfo?, localeId: Int): LiveData<List<RecommendedQuery.FeedNode>> {
        val builder = RecommendedQuery.builder()
        builder.setLocaleId(localeId)
        // A cursor and a size of 10 are sent only when the previous page reports more items. If
        // previousPage is null or was the last page, the start of the feed is requested again and
        // replaces feedItems.
        if (previousPage != null && previousPage.hasNextPage) {
            builder.setAfter(previousPage.endCursor)
            builder.setFirst(10)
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
     * Sends the same query as loadNewsItems but returns nothing. Observers of the LiveData from
     * loadNewsItems get the new list.
     */
    fun refreshNewsItems(localeId: Int, publishTimeCursor: PublishTimeInput?){
        val query = buildQuery(localeId, publishTimeCursor)
        executeNewsQuery(query)
    }

    fun executeFeedQuery(query: RecommendedQuery) {
        apolloClient
            .a(query)
            .a(f.b.a.j.t.a.b.c)
            .a(object : a_2<RecommendedQuery.Data>() {
                override fun a(e: f.b.a.l.b) {
                    e.printStackTrace()
                }

                override fun a(response: m_2<RecommendedQuery.Data>) {
                    response.a()?.let {
                        // A null recommended or null nodes leaves both feedItems and pageInfo
                        // unchanged.
                        it.recommended()?.let()
                        { recommended ->
                            recommended.nodes()?.let() { nodes ->
                                feedItems.value = nodes
                                pageInfo.value = response.a()!!.recommended().pageInfo().fragments().pageInfo()
                            }
                        }
                    }
                }
            })
    }

    private fun executeNewsQuery(query: RecommendedNewsItemsQuery) {
        apolloClient
            .a(query)
            .a(f.b.a.j.t.a.b.c)
            .a(object : a_2<RecommendedNewsItemsQuery.Data>() {
                override fun a(response: m_2<RecommendedNewsItemsQuery.Data>) {
                    response.a()?.let {
                        it.recommendedNewsItems()?.let { d ->
                            val newsItemMapper = NewsItemMapper()
                            // Uses toNewsItemsFromUpdate, unlike NewsQueries, which maps with
                            // toNewsItems. The result replaces newsItems rather than being
                            // appended.
                            newsItems.value = newsItemMapper.toNewsItemsFromUpdate(d.nodes())
                            pageInfo.value = d.pageInfo().fragments().pageInfo()
                        }
                    }
                }

                override fun a(e: f.b.a.l.b) {
                    e.printStackTrace()
                }
            })
    }
}
