package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.b.a.a.a_2
import f.b.a.j.m_2
import get.awaaz.live.CityInfoDetailsQuery
import get.awaaz.live.CityInfoQuery
import get.awaaz.live.feed.PageInfo

class SectionViewModel(private val apolloClient: f.b.a.b) : ViewModel() {

    private val sections = MutableLiveData<CityInfoQuery.Data?>()
    private val sectionItems = MutableLiveData<List<CityInfoDetailsQuery.Node?>?>()

    private val pageInfo = MutableLiveData<PageInfo>()

    fun getPageInfo(): LiveData<PageInfo> {
        return pageInfo
    }

    /**
     * Every call writes into the same sections. A failure, or response.c() being true, leaves the
     * previous value in place.
     */
    fun loadSections(cityId: Int): LiveData<CityInfoQuery.Data?> {

        val builder = CityInfoQuery.builder()
        builder.setCityId(cityId)
        val query = builder.build()

        apolloClient
            .a(query)
            .a(f.b.a.j.t.a.b.c)
            .a(object : a_2<CityInfoQuery.Data>() {
                override fun a(e: f.b.a.l.b) {

                }

                override fun a(response: m_2<CityInfoQuery.Data>) {
                    if (!response.c()){
                        sections.value = response.a()
                    }
                }
            })
        return this.sections
    }

    /**
     * First page: neither after nor first is sent.
     */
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

        // Only follow-up pages send a cursor and a size of 10.
        if (pageInfo != null) {
            builder.after(pageInfo!!.endCursor)
            builder.first(10)
        }
        val query = builder.build()

        apolloClient.a(query)
            .a(f.b.a.j.t.a.b.c)
            .a(object : a_2<CityInfoDetailsQuery.Data>() {
                override fun a(e: f.b.a.l.b) {

                }

                override fun a(response: m_2<CityInfoDetailsQuery.Data>) {
                    if (!response.c()){
                        val data = response.a()
                        // Each page replaces sectionItems instead of appending to it. If data or
                        // cityInfoDetails is null, both sectionItems and pageInfo are set to null.
                        sectionItems.value = data?.cityInfoDetails()?.nodes()
                        this@SectionViewModel.pageInfo.value = data?.cityInfoDetails()?.pageInfo()?.fragments()?.pageInfo()
                    }
                }
            })
    }


}
