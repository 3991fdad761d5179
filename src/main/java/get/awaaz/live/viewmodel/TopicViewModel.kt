/*
 * Sends the follow or unfollow mutation for a category in a city and keeps the returned category
 * both in LiveData and in local storage. followCategory returns topics at once. When the response
 * carries a category, that category is posted and then passed to CategorySync together with the
 * DAO. Failures are only printed and change neither.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.FollowCategoryMutation
import get.awaaz.live.FollowCategoryMutation.Category2
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.sync.CategorySync

class TopicViewModel(private val apolloClient: ApolloClient,
    private val categoryDao: CategoryDao) : ViewModel() {
    private val topics = MutableLiveData<Category2>()

    fun getTopics(): LiveData<Category2> {
        return topics
    }

    fun followCategory(categoryId: Int, follow: Boolean, cityId: Int): LiveData<Category2> {
        val builder = FollowCategoryMutation.builder()
        builder.categoryId(categoryId)
        builder.follow(follow)
        builder.cityId(cityId)
        apolloClient.mutate(builder.build()).enqueue(object : ApolloCall.Callback<FollowCategoryMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
            }

            override fun onResponse(response: Response<FollowCategoryMutation.Data>) {
                response.data()?.let {
                    it.category?.let {
                        topics.postValue(it)
                        // The same category object that was posted is stored through CategorySync
                        // with this categoryDao. A response with no data or no category skips both
                        // the post and the save.
                        CategorySync().saveCategory(categoryDao, it)
                    }
                }
            }
        })
        return topics

    }
}

/**
 * Both aliases name this same class, so observers reached through any of the three names share one
 * topics value per instance.
 */
typealias ChannelFollowViewModel = TopicViewModel
typealias FollowViewModel = TopicViewModel
