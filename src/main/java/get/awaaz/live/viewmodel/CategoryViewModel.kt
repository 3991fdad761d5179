/*
 * Exposes stored categories as LiveData by asking the DAO for them with the flag set to true.
 */
package get.awaaz.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.entity.CategoryEntity

class CategoryViewModel(private val categoryDao: CategoryDao) : ViewModel() {
    fun getCategories() : LiveData<List<CategoryEntity>> {
        return categoryDao.getCategories(true)
    }
}
