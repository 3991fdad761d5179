package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import f.b.a.a.a_2
import f.b.a.j.m_2
import get.awaaz.live.FollowCategoryMutation
import get.awaaz.live.FollowCategoryMutation.Category2
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.sync.CategorySync

class TopicViewModel(private val apolloClient: f.b.a.b,
    private val categoryDao: CategoryDao) : ViewModel() {
    private val topics = MutableLiveData<Category2>()

    fun getTopics(): LiveData<Category2> {
        return topics
    }

    /**
     * The returned category is posted to topics and then saved through CategorySync, so the local
     * DAO follows the server's answer.
     */
    fun loadTopic(categoryId: Int, follow: Boolean, cityId: Int): LiveData<Category2> {
        val builder = FollowCategoryMutation.builder()
        builder.categoryId(categoryId)
        builder.follow(follow)
        builder.cityId(cityId)
        apolloClient.a(builder.build()).a(object : a_2<FollowCategoryMutation.Data>() {
            override fun a(e: f.b.a.l.b) {
                e.printStackTrace()
            }

            override fun a(response: m_2<FollowCategoryMutation.Data>) {
                // If the result or followCategory() is null, neither topics nor the DAO is
                // changed.
                response.a()?.let {
                    it.followCategory()?.let {
                        topics.value = it
                        CategorySync().saveCategory(categoryDao, it)
                    }
                }
            }
        })
        return topics

    }
}
