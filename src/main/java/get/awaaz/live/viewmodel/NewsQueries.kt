/*
 * Builds a filtered NewsItemQuery and runs it, posting mapped results into LiveData that the
 * caller owns. buildQuery returns the builder rather than a built query, so callers can add more
 * fields before calling build(). loadNewsItems takes a built query and the two MutableLiveData it
 * should fill, items first and page info second. On a failure the error is printed and nothing is
 * posted.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.NewsItemQuery
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.sync.NewsItemMapper
import get.awaaz.live.enums.PublishTimeInput

object NewsQueries {

    // An id of 0 leaves that filter out of the query.
    @JvmStatic
    fun buildQuery(stateId: Int, cityId: Int, categoryId: Int, reporterId: Int,
                   tagId: Int, localeId: Int,
                   publishTimeCursor: PublishTimeInput?): NewsItemQuery.Builder {
        val builder = NewsItemQuery.builder()
        // Page size is fixed at 10 for every query built here, whether or not a cursor is given.
        builder.first(10)
        builder.localeId(localeId)
        if (stateId != 0)
            builder.stateId(stateId)
        if (cityId != 0)
            builder.cityId(cityId)

        if (reporterId != 0)
            builder.reporterId(reporterId)

        if (categoryId != 0) {
            builder.categoryId(categoryId)
        }

        if (tagId != 0)
            // Only one tag can be passed, and it is wrapped as a one-element list.
            builder.tagIds(listOf(tagId))

        // With a null cursor the query carries no publish-time position.
        if (publishTimeCursor != null)
            builder.publishTimeCursor(publishTimeCursor)
        return builder

    }

    @JvmStatic
    fun loadNewsItems(apolloClient: ApolloClient, query: NewsItemQuery, newsItems: MutableLiveData<List<NewsItemEntity>>,
                      pageInfo: MutableLiveData<PageInfo>) {
        apolloClient
                .query(query)
                .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
                .enqueue(object : ApolloCall.Callback<NewsItemQuery.Data>() {
                    override fun onResponse(response: Response<NewsItemQuery.Data>) {
                        response.data()?.let {
                            val newsItemMapper = NewsItemMapper()
                            // The nodes are turned into entities by toNewsItems, a different
                            // mapper method from the one the recommended-items path uses.
                            newsItems.postValue(newsItemMapper.toNewsItems(it.allNewsItems.nodes()))
                            pageInfo.postValue(it.allNewsItems.pageInfo().fragments().pageInfo())
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                        e.printStackTrace()
                    }
                })
    }
}

/**
 * ViewModelUtil names the same object, so calls through either name run this code.
 */
typealias ViewModelUtil = NewsQueries
