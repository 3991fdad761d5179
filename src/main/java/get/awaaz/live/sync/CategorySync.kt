package get.awaaz.live.sync

import f.b.a.j.m_2
import get.awaaz.live.CategoriesQuery
import get.awaaz.live.FollowCategoryMutation
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.entity.CategoryEntity

class CategorySync {
    /**
     * position and active must be non-null. One bad item throws before the insert, so none of the
     * batch is saved.
     */
    private fun saveCategories(categoryDao: CategoryDao, categories: List<CategoriesQuery.GetAllCategory>) {
        val entities = ArrayList<CategoryEntity>()
        for (item in categories) {
            entities.add(CategoryEntity().apply {
                id = item.id()
                position = item.position()!!
                categoryName = item.localName()
                url = item.thumbnails().url()
                active = item.active()!!
                following = item.isFollowing()
            })
        }
        i.a.a.a(i.a.n.a { categoryDao.insertAll(entities) })
                .a(i.a.s.b.a()).a()
    }

    /**
     * Field mapping must stay in line with saveCategories. A one-element list reuses insertAll.
     */
    fun saveCategory(categoryDao: CategoryDao,
                     category: FollowCategoryMutation.Category2) {
        val entity = CategoryEntity().apply {
            id = category.id()
            position = category.position()!!
            categoryName = category.localName()
            url = category.thumbnails().url()
            active = category.active()!!
            following = category.isFollowing()
        }
        i.a.a.a(i.a.n.a { categoryDao.insertAll(listOf(entity)) })
                .a(i.a.s.b.a())
                .a()
    }

    /**
     * Categories are requested for this locationId only, and only what that response lists is
     * saved.
     */
    fun refreshCategories(apolloClient: f.b.a.b, categoryDao: CategoryDao, locationId: Int) {
        i.a.a.a(i.a.n.a { fetchCategories(apolloClient, categoryDao, locationId) })
                .a(i.a.s.b.b())
                .a()
    }

    private fun fetchCategories(apolloClient: f.b.a.b, categoryDao: CategoryDao, locationId: Int) {
        val builder = CategoriesQuery.builder()
        builder.setLocationId(locationId)
        val categoriesQuery = builder.build()
        apolloClient.a(categoriesQuery)
                .a(f.b.a.j.t.a.b.c)
                .a(object : f.b.a.a.a_2<CategoriesQuery.Data>() {
                    override fun a(response: m_2<CategoriesQuery.Data>) {
                        // Saving happens only when response.c() is false; otherwise the response
                        // is dropped without any log.
                        if (!response.c()) {
                            val categories = response.a()!!.allCategories
                            saveCategories(categoryDao, categories)
                        }
                    }

                    override fun a(e: f.b.a.l.b) {
                        // failures are ignored
                    }
                })
    }
}
