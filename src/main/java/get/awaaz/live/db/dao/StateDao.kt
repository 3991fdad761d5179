/*
 * State reads are observed as LiveData filtered by featured, beside a bulk insert and a suspending
 * deleteAll.
 */
package get.awaaz.live.db.dao

import androidx.lifecycle.LiveData
import get.awaaz.live.db.entity.StateEntity

interface StateDao {
    fun getStates(featured: Boolean): LiveData<List<StateEntity>>

    fun insertAll(states: List<StateEntity>): Array<Long>

    suspend fun deleteAll()

}
