/*
 * An abstract RoomDatabase with four DAO accessors, one each for categories, horoscopes, states
 * and the user, left for an implementation to supply.
 */
package get.awaaz.live.db

import androidx.room.RoomDatabase
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.HoroscopeDao
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.db.dao.UserDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun horoscopeDao(): HoroscopeDao
    abstract fun stateDao(): StateDao
    abstract fun userDao(): UserDao
}
