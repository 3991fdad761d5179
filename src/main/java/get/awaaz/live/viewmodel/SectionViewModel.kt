/*
 * Loads city info in two steps over Apollo with a cache-first HTTP policy: the sections for a
 * city, then the paged items of one category in that city. loadSections fills sections.
 * loadSectionItems and loadNextSectionItems both go through fetchSectionItems and write into the
 * same sectionItems and pageInfo, so a next page replaces the earlier one. A failed items request
 * sets both to null, so observers must accept null. A response with errors leaves both unchanged.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.CityInfoDetailsQuery
import get.awaaz.live.CityInfoQuery
import get.awaaz.live.feed.PageInfo

class SectionViewModel(private val apolloClient: ApolloClient) : ViewModel() {

    private val sections = MutableLiveData<CityInfoQuery.Data?>()
    private val sectionItems = MutableLiveData<List<CityInfoDetailsQuery.Node?>?>()

    private val pageInfo = MutableLiveData<PageInfo>()

    fun getPageInfo(): LiveData<PageInfo> {
        return pageInfo
    }

    /**
     * Every call writes into the same sections. A failure, or response.hasErrors() being true, leaves the
     * previous value in place.
     */
    fun loadSections(cityId: Int): LiveData<CityInfoQuery.Data?> {

        val builder = CityInfoQuery.builder()
        builder.setCityId(cityId)
        val query = builder.build()

        (apolloClient
            .query(query) as ApolloQueryCall<CityInfoQuery.Data>)
            .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
            .enqueue(object : ApolloCall.Callback<CityInfoQuery.Data>() {
                // Failures here change nothing and are not logged, unlike the item request, which
                // posts nulls.
                override fun onFailure(e: ApolloException) {

                }

                override fun onResponse(response: Response<CityInfoQuery.Data>) {
                    if (!response.hasErrors()){
                        sections.postValue(response.data())
                    }
                }
            })
        return this.sections
    }

    fun loadSectionItems(cityId: Int, categoryId: Int): LiveData<List<CityInfoDetailsQuery.Node?>?> {
        fetchSectionItems(cityId, categoryId, null)
        return this.sectionItems
    }

    fun loadNextSectionItems(cityId: Int, categoryId: Int, pageInfo: PageInfo) {
        fetchSectionItems(cityId, categoryId, pageInfo)
    }

    private fun fetchSectionItems(cityId: Int, categoryId: Int, pageInfo: PageInfo?) {
        val builder = CityInfoDetailsQuery.builder()
        builder.cityId(cityId)
        builder.categoryId(categoryId)

        // A first call passes null and sends no paging arguments. A following call sends the
        // previous end cursor with a page size of 10.
        if (pageInfo != null) {
            builder.after(pageInfo!!.endCursor)
            builder.first(10)
        }
        val query = builder.build()

        apolloClient.query(query)
            .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
            .enqueue(object : ApolloCall.Callback<CityInfoDetailsQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    sectionItems.postValue(null)
                    // this@SectionViewModel is needed because the pageInfo parameter of
                    // fetchSectionItems shadows the field inside this callback.
                    this@SectionViewModel.pageInfo.postValue(null)
                }

                override fun onResponse(response: Response<CityInfoDetailsQuery.Data>) {
                    if (!response.hasErrors()){
                        val data = response.data()
                        // Each ?. step turns a missing data, info or page info into a posted null
                        // rather than a thrown exception.
                        sectionItems.postValue(data?.info?.nodes)
                        this@SectionViewModel.pageInfo.postValue(data?.info?.pageInfo?.fragments?.pageInfo)
                    }
                }
            })
    }


}

typealias CityInfoViewModel = SectionViewModel
