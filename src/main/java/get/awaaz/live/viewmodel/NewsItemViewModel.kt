/*
 * Loads news for the feed from a GraphQL server through Apollo and publishes it as LiveData for
 * the UI. Every fetch writes into the same newsItems and pageInfoLiveData, so observers see
 * whichever response arrives last, whether it is one item by id or a filtered list. List and page
 * fetches build their query with ViewModelUtil.buildQuery and pass it to
 * ViewModelUtil.loadNewsItems. Single-item fetches use NewsItemByIdQuery and map the result with
 * NewsItemMapper. Only the Rx chain in fetchNewsByIds is held in compositeDisposable, which is
 * cleared when the ViewModel is cleared.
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
import com.apollographql.apollo.rx2.Rx2Apollo
import get.awaaz.live.NewsItemByIdQuery
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.enums.PublishTimeInput
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.sync.NewsItemMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

class NewsItemViewModel(private val apolloClient: ApolloClient) : ViewModel() {

    /**
     * Shared output of all fetchers. A single-item load posts a one-element list here, which
     * replaces any list shown before.
     */
    private var newsItems = MutableLiveData<List<NewsItemEntity>>()
    /**
     * Paging state that callers read back and pass to fetchNewsPage to ask for the following page.
     */
    private var pageInfoLiveData = MutableLiveData<PageInfo>()

    /**
     * Created on first use, so a ViewModel that never calls fetchNewsByIds never allocates it.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    val pageInfo: LiveData<PageInfo>
        get() = pageInfoLiveData

    fun getNewsItems(): LiveData<List<NewsItemEntity>> = newsItems

    /**
     * Discards the returned LiveData, so callers observe getNewsItems() instead.
     */
    fun reloadNewsItem(id: Int) {
        fetchNewsItem(id)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the fetchNewsByIds subscription so its callbacks stop once the
        // ViewModel is gone. The enqueue-based calls are not registered here.
        compositeDisposable.clear()
    }

    fun fetchNewsByCity(
        cityId: Int,
        localeId: Int
    ): LiveData<List<NewsItemEntity>> {
        // Passes cityId in the city position and localeId in the locale position, with 0 for the
        // other ids and no cursor.
        val q =
            ViewModelUtil.buildQuery(0, cityId, 0, 0, 0, localeId, null).build()
        ViewModelUtil.loadNewsItems(apolloClient, q, newsItems, pageInfoLiveData)
        return newsItems
    }

    fun fetchNewsByCategory(categoryId: Int, stateId: Int, localeId: Int): LiveData<List<NewsItemEntity>> {
        // Same shape as fetchNewsByCity with categoryId in the category position. The returned
        // LiveData is the shared newsItems, not a new instance.
        val q =
            ViewModelUtil.buildQuery(0, 0, categoryId, 0, 0, localeId, null).build()
        ViewModelUtil.loadNewsItems(apolloClient, q, newsItems, pageInfoLiveData)
        return newsItems
    }

    fun loadNewsByCategory(categoryId: Int, stateId: Int, localeId: Int) {
        // Builds the same query as fetchNewsByCategory, for callers that already observe
        // getNewsItems().
        val q =
            ViewModelUtil.buildQuery(0, 0, categoryId, 0, 0, localeId, null).build()
        ViewModelUtil.loadNewsItems(apolloClient, q, newsItems, pageInfoLiveData)
    }

    fun fetchNewsItems(
        stateId: Int,
        cityId: Int,
        categoryId: Int,
        reporterId: Int,
        tagId: Int,
        localeId: Int,
        publishTimeCursor: PublishTimeInput
    ): LiveData<List<NewsItemEntity>> {
        // buildQuery takes its arguments by position: state, city, category, reporter, tag, locale,
        // cursor.
        val q =
            ViewModelUtil.buildQuery(
                stateId,
                cityId,
                categoryId,
                reporterId,
                tagId,
                localeId,
                publishTimeCursor
            ).build()
        ViewModelUtil.loadNewsItems(apolloClient, q, newsItems, pageInfoLiveData)
        return newsItems
    }

    fun refreshNewsItems(
        stateId: Int,
        cityId: Int,
        categoryId: Int,
        reporterId: Int,
        tagId: Int,
        localeId: Int,
        publishTimeCursor: PublishTimeInput
    ) {
        // Builds the same query as fetchNewsItems. Nothing is returned because the result arrives
        // through the LiveData the caller already observes.
        val q =
            ViewModelUtil.buildQuery(
                stateId,
                cityId,
                categoryId,
                reporterId,
                tagId,
                localeId,
                publishTimeCursor
            ).build()
        ViewModelUtil.loadNewsItems(apolloClient, q, newsItems, pageInfoLiveData)
    }

    fun fetchNewsItem(newsId: Int): LiveData<List<NewsItemEntity>> {
        loadNewsItem(newsId)
        return newsItems
    }

    private fun loadNewsItem(newsId: Int) {
        val builder =
            NewsItemByIdQuery.builder()
                .setNewsId(newsId)
                .build()
        // NETWORK_ONLY skips Apollo's HTTP cache, so a reload always goes to the server.
        apolloClient.query(builder)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object : ApolloCall.Callback<NewsItemByIdQuery.Data>() {
                override fun onResponse(response: Response<NewsItemByIdQuery.Data>) {
                    // Nothing is posted when data or newsItem is null, so observers keep their
                    // previous list.
                    response.data()?.let { data ->
                        data.newsItem?.let { newsItem ->
                            val mapper = NewsItemMapper()
                            // postValue is used because Apollo runs enqueue callbacks on a
                            // background thread, where setValue would throw.
                            newsItems.postValue(listOf(mapper.toNewsItemEntity(newsItem.fragments.newsItem3)))
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                }
            })
    }

    fun fetchNewsPage(
        pageInfo: PageInfo,
        stateId: Int,
        cityId: Int,
        categoryId: Int,
        localeId: Int
    ) {
        val builder =
            ViewModelUtil.buildQuery(stateId, cityId, categoryId, 0, 0, localeId, null)
        // Requests the 10 items after the previous page's endCursor. For example, the cursor from
        // the first load yields the next 10.
        builder.after(pageInfo.endCursor()).first(10)
        val q = builder.build()
        ViewModelUtil.loadNewsItems(apolloClient, q, newsItems, pageInfoLiveData)
    }

    // Loads the news item by id first, then the news page for the given filters
    fun fetchNewsByIds(
        newsItemId: Int,
        cityId: Int,
        stateId: Int,
        categoryId: Int,
        localeId: Int
    ) {
        val q =
            NewsItemByIdQuery.builder()
                .setNewsId(newsItemId)
                .build()
        // Runs two requests in sequence on the io scheduler. The item by id is posted as soon as
        // it arrives, then the filtered list query runs and its result replaces that item in
        // newsItems.
        val d =
            Rx2Apollo.from(
                apolloClient.query(
                    q
                )
            )
                .subscribeOn(Schedulers.io())
                .doOnNext { newsItemResponse ->
                    newsItemResponse?.let { newsItemResponseData ->
                        newsItemResponseData.data()?.let { data ->
                            data.newsItem?.let { newsItem ->
                                newsItem.fragments?.newsItem3?.let { fragment ->
                                    val mapper = NewsItemMapper()
                                    // This runs on the io thread, so postValue is needed here.
                                    newsItems.postValue(listOf(mapper.toNewsItemEntity(fragment)))
                                }
                            }
                        }
                    }
                }.flatMap {
                    // buildQuery takes state, city, category in that order.
                    val newsPageQuery = ViewModelUtil.buildQuery(
                        stateId,
                        cityId,
                        categoryId,
                        0,
                        0,
                        localeId,
                        null
                    ).build()

                    // Each emission of the first query starts the list query, and its responses
                    // are what reach onNext below.
                    Rx2Apollo.from(
                        apolloClient.query(newsPageQuery)
                    )
                }
                .doOnError(this::logError)
                .observeOn(AndroidSchedulers.mainThread())

        // The disposable is kept so onCleared can cancel the chain. An error is printed in
        // doOnError and again in onError.
        compositeDisposable.add(
            d.subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = {},
                onNext = { response ->
                    response.data()?.let { it ->
                        it.getAllNewsItems()?.let { list ->
                            val mapper = NewsItemMapper()
                            val items = mapper.toNewsItems(list.nodes())
                            // Replaces the single item posted earlier with the mapped page, then
                            // posts the page's cursor info for later paging.
                            newsItems.postValue(items)
                            pageInfoLiveData.postValue(list.pageInfo().fragments().pageInfo())
                        }
                    }
                }
            )
        )
    }

    /**
     * Every branch prints the stack trace, so the result is the same for any Throwable type.
     */
    private fun logError(e: Throwable) {
        when (e) {
            is IOException -> e.printStackTrace()
            is HttpException -> e.printStackTrace()
            else -> e.printStackTrace()
        }
    }
}
