/*
 * Horoscope record; @Keep stops code shrinking from removing or renaming it.
 */
package get.awaaz.live.db.entity

import androidx.annotation.Keep

@Keep
class HoroscopeEntity(
    val id: Int,
    val name: String,
    val startTime: Int,
    val preview: String,
    val original: String)
