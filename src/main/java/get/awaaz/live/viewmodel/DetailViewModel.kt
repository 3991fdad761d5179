package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.b.a.a.a_2
import f.b.a.j.m_2
import get.awaaz.live.JoinBroadcastMutation
import get.awaaz.live.JoinBroadcastMutation.JoinBroadcastData
import get.awaaz.live.JoinBroadcastMutation.JoinLiveBroadcast

/**
 * Every fetchItem call writes into the same items, so observers see whichever join result was
 * delivered last.
 */
class DetailViewModel
    (private val apolloClient: f.b.a.b) : ViewModel() {
    private val items = MutableLiveData<JoinLiveBroadcast>()

    fun fetchItem(broadcastId: Int): LiveData<JoinLiveBroadcast> {
        val joinBroadcastQueryBuilder = JoinBroadcastMutation.builder()
        joinBroadcastQueryBuilder.broadcastId(broadcastId)
        apolloClient.a(joinBroadcastQueryBuilder.build()).a(object : a_2<JoinBroadcastData>() {
            override fun a(e: f.b.a.l.b) {
                e.printStackTrace()
            }

            override fun a(response: m_2<JoinBroadcastData>) {
                // When response.c() is true the data is ignored and items keeps its previous
                // value.
                if (!response.c()) {
                    val data = response.a()
                    data?.let {
                        // A null joinLiveBroadcast leaves items unchanged rather than posting
                        // null.
                        it.joinLiveBroadcast()?.let {items.value = it}
                    }
                }
            }
        })
        return this.items
    }

}
