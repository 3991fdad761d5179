/*
 * Inserts a user, observes one as LiveData, and clears with a suspend call.
 */
package get.awaaz.live.db.dao

import androidx.lifecycle.LiveData
import get.awaaz.live.db.entity.User

interface UserDao {
    fun insertUser(user: User): Long

    fun getUser(): LiveData<User>

    suspend fun deleteAll()
}
