/*
 * Loads a reporter's news, reporter lists and profiles, and toggles following, all through
 * enqueued Apollo calls whose callbacks post into the MutableLiveData fields below. News and
 * reporter queries go through queryNews and queryReporters, which use CACHE_AND_NETWORK and post
 * both the list and its PageInfo. To page, a caller passes the PageInfo last seen from getPageInfo
 * or getPageState back to loadNewsPage or loadReportersPage, and only its endCursor is used.
 * Failures only print stack traces, so observers keep the previous values.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import get.awaaz.live.NewsItemQuery
import get.awaaz.live.ProfileQuery
import get.awaaz.live.ReporterQuery
import get.awaaz.live.ToggleRepoterMutation
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.feed.Reporter2

class ReporterViewModel(private val apolloClient: ApolloClient) : ViewModel() {

    private var _news: MutableLiveData<List<NewsItemQuery.Node>> = MutableLiveData()
    /**
     * Paging state for news only. The reporter lists use _pageState instead.
     */
    private var _pageInfo: MutableLiveData<PageInfo> = MutableLiveData()
    /**
     * Filled only by loadUser, while _profile is filled only by followReporter, although both hold
     * Reporter2.
     */
    private var _user: MutableLiveData<Reporter2> = MutableLiveData()
    private val _profile: MutableLiveData<Reporter2> = MutableLiveData()
    private var _reporters: MutableLiveData<List<ReporterQuery.ReporterNode>> = MutableLiveData()
    private var _pageState: MutableLiveData<PageInfo> = MutableLiveData()

    /**
     * loadNews and loadNewsPage both post to _news, and a page replaces the list rather than
     * appending to it.
     */
    fun loadNews(reporterId: Int): LiveData<List<NewsItemQuery.Node>> {
        // The first page of ten has no cursor. loadNewsPage builds the same query plus
        // after(endCursor).
        val query = NewsItemQuery.builder()
            .first(10)
            .reporterId(reporterId)
            .build()
        return queryNews(query)
    }

    fun loadReporters(stateId: Int){
        // Same query as loadReportersByState, but the LiveData is not returned, so results reach
        // only observers that got _reporters from an earlier loadReportersByState or
        // loadReportersByLocale call.
        val query = ReporterQuery.builder().setStateId(stateId).build()
        queryReporters(query)
    }

    /**
     * pageInfo should be the latest value from getPageInfo. An older one fetches a page that has
     * already been shown.
     */
    fun loadNewsPage(pageInfo: PageInfo, reporterId: Int) {
        queryNews(
            NewsItemQuery.builder()
                .first(10)
                .reporterId(reporterId)
                .after(pageInfo.endCursor())
                .build()
        )
    }

    fun loadUser(reporterId: Int, userName: String): LiveData<Reporter2> {
        val builder = ProfileQuery.builder()
        builder.run {
            // A reporterId of 0 means no id, so the profile is looked up by userName instead.
            if (reporterId != 0)
                id(reporterId)
            else
                username(userName)
        }
        // With CACHE_AND_NETWORK, onResponse can run twice, first for a cached profile and then
        // for the network one, so _user may change twice for one call.
        apolloClient
            .query(builder.build())
            .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
            .enqueue(object : ApolloCall.Callback<ProfileQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }

                override fun onResponse(response: Response<ProfileQuery.Data>) {
                    // Responses with GraphQL errors, or without the reporter fragment, post
                    // nothing and leave the last profile in _user.
                    if (!response.hasErrors()) {
                        response.data()?.reporter?.let {
                            it.fragments?.let {
                                it.reporter3?.let {
                                    _user.postValue(it)
                                }
                            }
                        }

                    }
                }

            })
        return _user
    }

    fun getProfile(): LiveData<Reporter2> = _profile

    /**
     * The follow result is posted to _profile, which getProfile also exposes. Errors are not
     * checked here, so any returned fragment is posted.
     */
    fun followReporter(reporterId: Int, follow: Boolean): LiveData<Reporter2> {
        // Unlike the queries, no response fetcher is set on this mutation.
        apolloClient.mutate(ToggleRepoterMutation.builder().setReporterId(reporterId).setFollow(follow).build())
            .enqueue(object : ApolloCall.Callback<ToggleRepoterMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                }

                override fun onNetworkError(e: ApolloNetworkException) {
                    // Calling super keeps the callback's default network-error handling before the
                    // stack trace is printed.
                    super.onNetworkError(e)
                    e.printStackTrace()
                }

                override fun onResponse(response: Response<ToggleRepoterMutation.Data>) {
                    response.data()?.let {
                        it.toggleFollowReporter()?.let {
                            it.fragments()?.let {
                                _profile.postValue(it.reporter())
                            }
                        }
                    }
                }

            })
        return _profile
    }

    /**
     * Returns _news at once. The list arrives later on whatever thread runs the callback, which is
     * why postValue is used.
     */
    private fun queryNews(query: NewsItemQuery): LiveData<List<NewsItemQuery.Node>> {
        apolloClient
            .query(query)
            .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
            .enqueue(object : ApolloCall.Callback<NewsItemQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }

                override fun onResponse(response: Response<NewsItemQuery.Data>) {
                    response.data()?.let {
                        // When allNewsItems2 is null, neither _news nor _pageInfo is posted.
                        // Otherwise both come from the same response, so the cursor matches the
                        // shown list.
                        it.allNewsItems2.let { sl ->
                            sl?.let {
                                _news.postValue(it.nodes)
                                _pageInfo.postValue(it.pageInfo.fragments.pageInfo)
                            }
                        }
                    }
                }
            })
        return _news
    }

    private fun queryReporters(query: ReporterQuery){
        apolloClient
            .query(query)
            ?.responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
            ?.enqueue(object : ApolloCall.Callback<ReporterQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }

                override fun onResponse(response: Response<ReporterQuery.Data>) {
                    // A response with GraphQL errors posts nothing, even when partial data is
                    // present.
                    if (!response.hasErrors()) {
                        response.data()?.let { connection ->
                            _reporters.postValue(connection.reporterConnection.nodes)
                            // Every reporter query, whether by stateId or localeId, first load or
                            // page, shares _reporters and _pageState. Each response replaces the
                            // previous list.
                            _pageState.postValue(connection.reporterConnection.pageInfo.fragments.pageInfo)
                        }
                    }
                }

            })
    }

    fun loadReportersPage(stateId: Int, pageInfo: PageInfo) {
        // No page size is set for reporters, unlike news, which asks for first(10).
        val query = ReporterQuery.builder().setStateId(stateId).setAfter(pageInfo.endCursor()).build()
        queryReporters(query)
    }

    fun loadReportersPageByLocale(localeId: Int, pageInfo: PageInfo) {
        // Filters by localeId and continues after the given endCursor.
        val query = ReporterQuery.builder().setLocaleId(localeId).setAfter(pageInfo.endCursor()).build()
        queryReporters(query)
    }

    /**
     * Returns the shared _reporters straight away, before this query has answered.
     */
    fun loadReportersByState(stateId: Int): LiveData<List<ReporterQuery.ReporterNode>> {
        val query = ReporterQuery.builder().setStateId(stateId).build()
        queryReporters(query)
        return _reporters
    }

    fun loadReportersByLocale(localeId: Int): LiveData<List<ReporterQuery.ReporterNode>> {
        val query = ReporterQuery.builder().setLocaleId(localeId).build()
        queryReporters(query)
        return _reporters
    }

    /**
     * Page info of the most recent reporter response, used as input to loadReportersPage or
     * loadReportersPageByLocale.
     */
    fun getPageState(): LiveData<PageInfo> = _pageState

    /**
     * Page info of the most recent news response, used as input to loadNewsPage.
     */
    fun getPageInfo(): LiveData<PageInfo> = _pageInfo


}
