package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.JoinBroadcastMutation
import get.awaaz.live.JoinBroadcastMutation.JoinBroadcastData
import get.awaaz.live.JoinBroadcastMutation.JoinLiveBroadcast

/**
 * Every joinBroadcast call writes into the same items, so observers see whichever join result was
 * delivered last.
 */
class DetailViewModel
    (private val apolloClient: ApolloClient) : ViewModel() {
    private val items = MutableLiveData<JoinLiveBroadcast>()

    fun joinBroadcast(broadcastId: Int): LiveData<JoinLiveBroadcast> {
        val joinBroadcastQueryBuilder = JoinBroadcastMutation.builder()
        joinBroadcastQueryBuilder.broadcastId(broadcastId)
        apolloClient.mutate(joinBroadcastQueryBuilder.build()).enqueue(object : ApolloCall.Callback<JoinBroadcastData>() {
            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
            }

            override fun onResponse(response: Response<JoinBroadcastData>) {
                // When response.hasErrors() is true the data is ignored and items keeps its previous
                // value.
                if (!response.hasErrors()) {
                    val data = response.data()
                    data?.let {
                        // A null joinLiveBroadcast leaves items unchanged rather than posting
                        // null.
                        it.joinLiveBroadcast()?.let {items.postValue(it)}
                    }
                }
            }
        })
        return this.items
    }

}
