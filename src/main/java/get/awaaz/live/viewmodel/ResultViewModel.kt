package get.awaaz.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.b.a.a.a_2
import f.b.a.j.m_2
import get.awaaz.live.SlideshowQuery
import get.awaaz.live.SlideshowQuery.SlideshowFeedCard

class ResultViewModel(private val apolloClient: f.b.a.b) : ViewModel() {
    private val results = MutableLiveData<SlideshowFeedCard>()

    private fun requestResult(id: Int) {
        val builder = SlideshowQuery.builder()
        builder.setId(id)
        val query = builder.build()
        apolloClient
                .a(query)
                .a(f.b.a.j.t.a.b.c)
                .a(object : a_2<SlideshowQuery.Data>() {
                    override fun a(response: m_2<SlideshowQuery.Data>) {
                        // A null result leaves results unchanged.
                        response.a()?.let {
                            results.value = it.feedCard2
                        }
                    }

                    override fun a(e: f.b.a.l.b) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Each call starts a new request but returns the same results, so repeated calls share one
     * stream and whichever response arrives last wins.
     */
    fun loadResult(id: Int): MutableLiveData<SlideshowFeedCard> {
        requestResult(id)
        return this.results
    }
}
