/*
 * Horoscope reads are observed as LiveData, beside a bulk insert and a suspending deleteAll.
 */
package get.awaaz.live.db.dao

import androidx.lifecycle.LiveData
import get.awaaz.live.db.entity.HoroscopeEntity

interface HoroscopeDao {
    fun getHoroscopes(): LiveData<List<HoroscopeEntity>>

    fun insertAll(horoscopes: List<HoroscopeEntity>): Array<Long>

    suspend fun deleteAll()
}
