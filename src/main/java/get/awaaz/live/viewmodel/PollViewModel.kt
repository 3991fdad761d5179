/*
 * Loads polls over Apollo GraphQL and publishes the results through LiveData fields that screens
 * observe. Each public load method enqueues a query or mutation and returns the LiveData it will
 * fill, so values arrive later from the Apollo callbacks. Single-poll fetches, first-page loads
 * and paged loads all write to the same poll list, so whichever response lands last is what
 * observers see. Paging state comes back in pollInfo, and a caller passes its end cursor back to
 * loadPollsPage to get the next page.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import get.awaaz.live.GetAllPollsQuery
import get.awaaz.live.GetPollByIdQuery
import get.awaaz.live.GetShareCardQuery
import get.awaaz.live.SubmitVoteMutation
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.sync.PollMapper

class PollViewModel(private val apolloClient: ApolloClient) : ViewModel() {

    /**
     * Shared target of fetchPoll, loadPolls and loadPollsPage; each response replaces the whole
     * list rather than appending to it.
     */
    private var _polls: MutableLiveData<List<PollEntity>> = MutableLiveData()
    /**
     * Paging info from the latest list response; it changes only when a list query returns data.
     */
    private var _pollInfo: MutableLiveData<GetAllPollsQuery.PageInfo> = MutableLiveData()
    private var _loading: MutableLiveData<Boolean> = MutableLiveData()
    private var _shareCardUrl: MutableLiveData<String> = MutableLiveData()
    private var _singlePoll: MutableLiveData<PollEntity> = MutableLiveData()

    // Every read hands out the same LiveData for the loading state
    val loading: LiveData<Boolean>
        get() {
            // setLoading posts to this one instance, so every observer gets updates.
            return _loading
        }
    val shareCardUrl: LiveData<String> get() = _shareCardUrl
    val pollInfo:LiveData<GetAllPollsQuery.PageInfo> get() = _pollInfo
    /**
     * Filled by submitVote with the poll as it stands after the vote.
     */
    val singlePoll : MutableLiveData<PollEntity> get() = _singlePoll

    /**
     * Fetches one poll by id and posts its mapped entities to _polls, replacing any list loaded
     * before; a missing poll or a failed call only clears the loading flag.
     */
    private fun fetchPoll(id: Int) {
        (apolloClient.query(
            GetPollByIdQuery.builder()
                .id(id)
                .build()
        ) as ApolloQueryCall<GetPollByIdQuery.Data>)
            .enqueue(object : ApolloCall.Callback<GetPollByIdQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    setLoading(false)
                }

                override fun onResponse(response: Response<GetPollByIdQuery.Data>) {
                    response.data()?.poll2?.let {
                        _polls.postValue(PollMapper().run {
                            toPollEntity(it.fragments().pollItem())
                        })
                        return
                    }
                    setLoading(false)
                }

            })
    }

    /**
     * Starts the fetch and returns _polls at once; the value arrives when the callback posts it.
     */
    fun loadPollsById(id: Int): LiveData<List<PollEntity>> {
        fetchPoll(id)
        return _polls
    }

    /**
     * Same fetch as loadPollsById, for callers that already observe _polls.
     */
    fun refreshPoll(id: Int) {
        fetchPoll(id)
    }

    /**
     * Empty cursors make queryPolls ask for the first 10 polls.
     */
    fun loadPolls(isOpen: Boolean, localeId: Int, cityId: Int): LiveData<List<PollEntity>> {
        queryPolls("", "", isOpen, localeId, cityId)
        return _polls
    }

    fun loadShareCard(id : Int){
        (apolloClient
            .query(GetShareCardQuery.builder().id(id).build()) as ApolloQueryCall<GetShareCardQuery.Data>)
            .enqueue(object : ApolloCall.Callback<GetShareCardQuery.Data>(){
                override fun onFailure(e: ApolloException) {
                    _shareCardUrl.postValue("")
                }

                override fun onResponse(response: Response<GetShareCardQuery.Data>) {
                    response.data()?.let {
                        // The share card text travels through _shareCardUrl. A failed call posts
                        // an empty string instead.
                        _shareCardUrl.postValue(it.pollShareCard2)
                    }

                }

            })
    }

    /**
     * fromStart ignores pageInfo and reloads the first 10; otherwise the previous page's end
     * cursor asks for the 10 polls after it, so a page ending at cursor C yields the next 10 after
     * C.
     */
    fun loadPollsPage(pageInfo: PageInfo?, fromStart: Boolean, isOpen: Boolean, localeId: Int, cityId: Int) {
        if (fromStart) {
            queryPolls("", "", isOpen, localeId, cityId)
        } else {
            queryPolls("", pageInfo?.endCursor(), isOpen, localeId, cityId)
        }
    }

    /**
     * Sends the vote and returns _singlePoll, which receives the first entity the mapper builds
     * from the returned poll; a response with errors or without the poll fragment posts nothing.
     */
    fun submitVote(pollId: Int, pollOptionId: Int): LiveData<PollEntity> {
        (apolloClient.mutate(
            SubmitVoteMutation.builder()
                .pollId(pollId)
                .pollOptionId(pollOptionId)
                .build()
        ) as ApolloMutationCall<SubmitVoteMutation.Data>).enqueue(object : ApolloCall.Callback<SubmitVoteMutation.Data>() {
                override fun onFailure(e: ApolloException) {

                }
                override fun onResponse(response: Response<SubmitVoteMutation.Data>) {
                    if (!response.hasErrors()) {
                        response.data()?.vote?.let {
                            it.fragments?.let {
                                singlePoll.postValue(PollMapper().run {
                                    toPollEntity(it.pollItem)[0]
                                })
                            }
                        }
                    }
                }
            }
            )
        return _singlePoll
    }



    /**
     * postValue lets the Apollo callbacks update the flag from a background thread.
     */
    private fun setLoading(status: Boolean) {
        _loading.postValue(status)
    }

    /**
     * Picks the page query: a non-empty beforeCursor asks for the last 10 before it; otherwise an
     * empty afterCursor asks for the first 10 and a non-empty one for the first 10 after it. City
     * and locale filter every variant.
     */
    private fun queryPolls(beforeCursor: String, afterCursor: String?, isOpenPoll: Boolean, localeId: Int, cityId: Int) {
        setLoading(true)
        val builder = if (beforeCursor.isNotEmpty())
            GetAllPollsQuery.builder().last(10).open(isOpenPoll).before(beforeCursor)
        else {
            if (afterCursor?.isEmpty()!!)
                GetAllPollsQuery.builder().first(10).open(isOpenPoll)
            else
                GetAllPollsQuery.builder().first(10).open(isOpenPoll).after(afterCursor)
        }
        // CACHE_AND_NETWORK can deliver a cached response and then a network one, so onResponse
        // may run twice and post the list twice.
        apolloClient
            .query(
                builder
                    .cityId(cityId)
                    .localeId(localeId)
                    .build()
            )
            .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
            .enqueue(object : ApolloCall.Callback<GetAllPollsQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    setLoading(false)
                }

                override fun onResponse(response: Response<GetAllPollsQuery.Data>) {
                    // A response without data posts null as the list; loading is cleared on both
                    // paths.
                    response.data()?.let {
                        PollMapper().run {
                            _polls.postValue(toPollEntities(it.allPolls.nodes()))
                            _pollInfo.postValue(it.allPolls.pageInfo())
                        }
                    } ?: _polls.postValue(null)
                    setLoading(false)
                }
            })
    }
}
