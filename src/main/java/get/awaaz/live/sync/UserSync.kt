/*
 * Saves the account from a User2 fragment as a local User row. The mapping also stores the locale
 * of the user's state in preferences as a side effect. saveUser runs both the mapping and the
 * insert on an io thread. Missing optional fields become 0 or an empty string, so the stored row
 * has no nulls for those fields.
 */
package get.awaaz.live.sync

import android.content.Context
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.db.entity.User
import get.awaaz.live.feed.User2
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.tracking.nullToEmpty
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class UserSync {
    private fun toUserEntity(context: Context, userAccount: User2): User {
        storeLocale(context, userAccount)
        // With a null location, cityId and stateId become 0 and cityName and stateName become "".
        // A null age becomes 0, and a null compressed image becomes "".
        return User(
                firstName = nullToEmpty(userAccount.firstName()),
                lastName = nullToEmpty(userAccount.lastName()),
                age = userAccount.age()?.toInt() ?: 0,
                gender = userAccount.gender().toString(),
                profileImageUrl = userAccount.images().compressed() ?: "",
                phoneNumber = userAccount.phoneNumber(),
                cityId = userAccount.location()?.id() ?: 0,
                cityName = userAccount.location()?.name() ?: "",
                stateId = userAccount.location()?.state()?.id() ?: 0,
                stateName = userAccount.location()?.state()?.name() ?: "",
                countryCode = userAccount.countryCode())
    }

    // The app locale follows the language of the user's state
    private fun storeLocale(context: Context, userAccount: User2) {
        try {
            // A null location or state throws at !! and is caught below, so no locale is written.
            // A null language skips the writes. A null isoCode throws before either preference is
            // set.
            val language = userAccount.location()?.state()!!.language()
            if (language != null) {
                PrefsHelper.putString(context, "locale", language.isoCode()!!)
                PrefsHelper.putInt(context, "locale_id", language.id())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * storeLocale runs inside the action, so the preference writes also happen on the io thread,
     * just before the insert.
     */
    fun saveUser(context: Context, userDao: UserDao, userAccount: User2) {
        Completable.fromAction {
            userDao.insertUser(toUserEntity(context, userAccount))
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
