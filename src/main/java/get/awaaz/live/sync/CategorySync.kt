/*
 * Loads the categories for a location with an Apollo GraphQL query and writes them through
 * CategoryDao. refreshCategories starts the query on a computation thread. enqueue returns at
 * once, and the response callback maps the result and inserts it on an io thread. saveCategory
 * uses the same mapping for the single category returned by a follow mutation. Every path is
 * fire-and-forget: callers get no completion or error signal.
 */
package get.awaaz.live.sync

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.CategoriesQuery
import get.awaaz.live.FollowCategoryMutation
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.entity.CategoryEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class CategorySync {
    /**
     * Maps every fetched category before any write. Because position and active are unwrapped with
     * !!, a null in any one item throws inside the response callback and nothing from that batch
     * is stored.
     */
    private fun saveCategories(categoryDao: CategoryDao, categories: List<CategoriesQuery.GetAllCategory>) {
        val entities = ArrayList<CategoryEntity>()
        for (item in categories) {
            entities.add(CategoryEntity().apply {
                id = item.id
                position = item.position!!
                categoryName = item.localName
                url = item.thumbnails.compressed
                isActive = item.active!!
                isFollowing = item.isFollowing
            })
        }
        // All entities go to the DAO in a single insertAll call, run on the io scheduler.
        Completable.fromAction { categoryDao.insertAll(entities) }
                .subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Called with a follow mutation result. position and active must be non-null here as well. The
     * single entity is written through the same insertAll call as a one-element list.
     */
    fun saveCategory(categoryDao: CategoryDao,
                     category: FollowCategoryMutation.Category2) {
        val entity = CategoryEntity().apply {
            id = category.id
            position = category.position!!
            categoryName = category.localName
            url = category.thumbnails.compressed
            isActive = category.active!!
            isFollowing = category.isFollowing
        }
        Completable.fromAction { categoryDao.insertAll(listOf(entity)) }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * The Completable only starts the query. The data arrives later in the enqueue callback, so
     * the Completable can finish before any category is saved.
     */
    fun refreshCategories(apolloClient: ApolloClient, categoryDao: CategoryDao, locationId: Int) {
        Completable.fromAction { fetchCategories(apolloClient, categoryDao, locationId) }
                .subscribeOn(Schedulers.computation())
                .subscribe()
    }

    private fun fetchCategories(apolloClient: ApolloClient, categoryDao: CategoryDao, locationId: Int) {
        val builder = CategoriesQuery.builder()
        builder.setLocationId(locationId)
        val categoriesQuery = builder.build()
        // CACHE_FIRST answers from the HTTP cache when a cached response exists, and uses the
        // network otherwise.
        apolloClient.query(categoriesQuery)
                .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
                .enqueue(object : ApolloCall.Callback<CategoriesQuery.Data>() {
                    override fun onResponse(response: Response<CategoriesQuery.Data>) {
                        // A response with GraphQL errors leaves the stored categories as they
                        // were. A response with no errors but null data throws at data()!!.
                        if (!response.hasErrors()) {
                            val categories = response.data()!!.allCategories
                            saveCategories(categoryDao, categories)
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                        // failures are ignored
                    }
                })
    }
}
