package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.b.a.a.a_2
import f.b.a.j.m_2
import get.awaaz.live.NewsItemQuery
import get.awaaz.live.feed.PageInfo

class NewsViewModel(private val apolloClient: f.b.a.b) : ViewModel() {
    private val newsItems = MutableLiveData<List<NewsItemQuery.Node?>>()
    private val pageInfo = MutableLiveData<PageInfo>()

    fun getPageInfo(): LiveData<PageInfo> {
        return pageInfo
    }

    fun loadNewsItems(tagId: Int, localeId: Int): LiveData<List<NewsItemQuery.Node?>> {
        fetchNewsItems(tagId, localeId)
        return this.newsItems
    }

    /**
     * Sends no after, so it always asks for the start of the list.
     */
    fun fetchNewsItems(tagId: Int, localeId: Int) {
        val builder = NewsItemQuery.builder()
        builder.tagIds(listOf(tagId))
        builder.localeId(localeId)
        val query = builder.build()
        executeQuery(query)
    }

    /**
     * Continues from pageInfo.endCursor but sets no first. The new page replaces newsItems rather
     * than being appended to it.
     */
    fun loadNextPage(pageInfo: PageInfo, tagId: Int, localeId: Int){
        val builder = NewsItemQuery.builder()
        builder.tagIds(listOf(tagId))
        builder.after(pageInfo.endCursor)
        builder.localeId(localeId)
        val query = builder.build()
        executeQuery(query)
    }

    private fun executeQuery(query: NewsItemQuery) {
        this.apolloClient
                .a(query)
                .a(f.b.a.j.t.a.b.c)
                .a(object : a_2<NewsItemQuery.Data>() {
                    override fun a(e: f.b.a.l.b) {
                        e.printStackTrace()
                    }

                    override fun a(response: m_2<NewsItemQuery.Data>) {
                        response.a()?.let {
                            // The list and the page info are set together, so getPageInfo matches
                            // the list last posted. A null result leaves both unchanged.
                            newsItems.value = it.allNewsItems.nodes()
                            pageInfo.value = it.allNewsItems.pageInfo().fragments().pageInfo()
                        }
                    }
                })
    }
}
