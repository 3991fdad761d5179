/*
 * State record with a featured flag and language; it is open, so it can be subclassed.
 */
package get.awaaz.live.db.entity

import androidx.annotation.Keep

@Keep
open class StateEntity(
        val id: Int,
        val name: String,
        val featured: Boolean,
        val langId: Int,
        val langIsoCode: String)
