/*
 * Loads the abuse report types for a language and location, and sends abuse reports for news items
 * through Apollo GraphQL. Each method enqueues its call and returns the LiveData that its callback
 * posts to later, so observers get the result once the response arrives.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import get.awaaz.live.AbuseReportTypesQuery
import get.awaaz.live.ReportAbuseNewsMutation

class ReportAbuseViewModel(private val apolloClient: ApolloClient) : ViewModel() {

    /**
     * Holds the latest list of report types; entries may be null.
     */
    private var _items: MutableLiveData<List<AbuseReportTypesQuery.AbuseReportType?>> = MutableLiveData()

    /**
     * Carries the outcome of reportAbuse: true for a response without errors, false for a response
     * with errors or a failed call.
     */
    private var _loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * With CACHE_AND_NETWORK a cached list can be posted first and then replaced by the network
     * list; responses with errors and failed calls leave the previous list in place.
     */
    fun loadItems(languageId: Int, locationId: Int): LiveData<List<AbuseReportTypesQuery.AbuseReportType?>> {
        val apolloQuery = AbuseReportTypesQuery.builder().languageId(languageId).locationId(locationId).build()

        (apolloClient.query(apolloQuery) as ApolloQueryCall<AbuseReportTypesQuery.Data>)?.responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
            ?.enqueue(object : ApolloCall.Callback<AbuseReportTypesQuery.Data>() {
                override fun onFailure(e: ApolloException) {

                }

                override fun onResponse(response: Response<AbuseReportTypesQuery.Data>) {
                    if (!response.hasErrors()) {
                        response.data()?.getAbuseReportTypes()?.let { _items.postValue(it) }
                    }
                }


            })
        return _items
    }

    /**
     * Every call reports into the same _loading, so a later report's outcome overwrites an earlier
     * one for all observers.
     */
    fun reportAbuse(newsId: Int, abuseTypeId: Int): LiveData<Boolean> {
        apolloClient
            .mutate(
                ReportAbuseNewsMutation
                    .builder()
                    .setAbuseTypeId(abuseTypeId)
                    .setNewsId(newsId)
                    .build()
            )
            ?.enqueue(object : ApolloCall.Callback<ReportAbuseNewsMutation.Data>() {
                override fun onResponse(response: Response<ReportAbuseNewsMutation.Data>) {
                    if (response.hasErrors()) {
                        _loading.postValue(false)
                    } else if (!response.hasErrors()) {
                        _loading.postValue(true)
                    }
                }

                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                    _loading.postValue(false)
                }

            })

        return _loading
    }
}
