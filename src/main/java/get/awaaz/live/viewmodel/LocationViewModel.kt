/*
 * Loads states and cities over Apollo GraphQL with CACHE_FIRST HTTP caching and exposes them as
 * LiveData. Fetched states are also handed, together with the StateDao, to StateSync. getStates,
 * loadCities and getCities(stateId) start a request and return their stream at once. Data arrives
 * later through postValue from the Apollo callback. All city requests share one stream, so it
 * holds whichever state's cities were posted last.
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
import get.awaaz.live.CityQuery
import get.awaaz.live.StateQuery
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.sync.StateSync

class LocationViewModel(
        private val apolloClient: ApolloClient
        , private val stateDao: StateDao
) : ViewModel() {
    private val statesData = MutableLiveData<List<StateQuery.StateItem>>()
    private val citiesData = MutableLiveData<List<CityQuery.City>>()
    private val loadingData = MutableLiveData<Boolean>()

    /**
     * Starts no request, so the stream holds the last cities posted, or nothing before any fetch.
     */
    fun getCities(): LiveData<List<CityQuery.City>> = citiesData

    fun getCities(stateId: Int): LiveData<List<CityQuery.City>> = loadCities(stateId)

    /**
     * postValue lets this be called from any thread. Observers get the value on the main thread.
     */
    fun toggleLoading(isLoading: Boolean) {
        loadingData.postValue(isLoading)
    }

    fun getStates(isFeatured: Boolean): LiveData<List<StateQuery.StateItem>> {
        val stateQuery = StateQuery.builder().setFeatured(isFeatured).build()
        val stateRequest = apolloClient.query(stateQuery).httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
        stateRequest.enqueue(object : ApolloCall.Callback<StateQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
            }

            override fun onResponse(response: Response<StateQuery.Data>) {
                response.data()?.let {
                    statesData.postValue(it.states)
                    // The same list that was just posted is passed, with the DAO, to a new
                    // StateSync made for each response.
                    StateSync().saveStates(stateDao, it.states)
                }
            }
        })
        return statesData
    }

    /**
     * Same request as loadCities. Because of CACHE_FIRST and no cache clearing, this can be
     * answered from the HTTP cache.
     */
    fun refreshCities(stateId: Int) {
        fetchCities(stateId)
    }

    fun loadCities(stateId: Int) :LiveData<List<CityQuery.City>> {
        fetchCities(stateId)
        return citiesData
    }

    private fun fetchCities(stateId: Int) {
        val cityQuery = CityQuery.builder().setStateId(stateId).build()
        val cityRequest = apolloClient.query(cityQuery).httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
        cityRequest.enqueue(object : ApolloCall.Callback<CityQuery.Data>() {
            // Failures are dropped without logging, and citiesData keeps its last value.
            override fun onFailure(e: ApolloException) {}
            override fun onResponse(response: Response<CityQuery.Data>) {
                response.data()?.let {
                    citiesData.postValue(it.cities())
                }
            }
        })
    }
}
