/*
 * Category reads come back as LiveData filtered by the active and following flags, next to a bulk
 * insert returning Longs and a suspending deleteAll.
 */
package get.awaaz.live.db.dao

import androidx.lifecycle.LiveData
import get.awaaz.live.db.entity.CategoryEntity

interface CategoryDao {
    fun getCategories(active: Boolean): LiveData<List<CategoryEntity>>

    fun getFilteredCategories(active: Boolean, following: Boolean): LiveData<List<CategoryEntity>>

    fun insertAll(categories: List<CategoryEntity>): Array<Long>

    suspend fun deleteAll()
}
