/*
 * Keeps login and onboarding flags in preferences through PrefsHelper, reads which login types and
 * server type the remote config allows, signs out by wiping preferences and local tables, and
 * sends the user to the login screen or to a member screen depending on the stored completion
 * flag. Each flag getter defaults to false when nothing has been stored.
 */
package get.awaaz.live.views.helper

import android.content.Context
import android.preference.PreferenceManager
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.HoroscopeDao
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.tracking.PrefsHelper

object LoginHelper {
    fun isLoginMedium(context: Context): Boolean {
        return PrefsHelper.instance.getBoolean(context, "login_medium", false)
    }

    fun isLoginCompleted(context: Context): Boolean {
        return PrefsHelper.instance.getBoolean(context, "is_login_completed", false)
    }

    fun setLoginCompleted(context: Context, isCompleted: Boolean) {
        PrefsHelper.instance.putBoolean2(context, "is_login_completed", isCompleted)
    }

    fun isSkipLogin(context: Context): Boolean {
        return PrefsHelper.instance.getBoolean(context, "is_skip_login", false)
    }

    fun setSkipLogin(context: Context, isSkipped: Boolean) {
        PrefsHelper.instance.putBoolean2(context, "is_skip_login", isSkipped)
    }

    /**
     * The match ignores case and finds "ak" anywhere in the login-type string. The !! throws if
     * the config has no login type. isTcEnabled and the two legacy variants follow the same
     * pattern.
     */
    fun isAkEnabled(): Boolean {
        return ConfigProvider.getConfig().getLoginType()!!.contains("ak", true)
    }

    fun setLoginMedium(context: Context, isMediumSelected: Boolean) {
        PrefsHelper.instance.putBoolean2(context, "login_medium", isMediumSelected)
    }

    fun isOnBoardingCompleted(context: Context): Boolean {
        return PrefsHelper.instance.getBoolean(context, "on_boarding_completed", false)
    }

    fun setOnBoardingCompleted(context: Context, isCompleted: Boolean) {
        PrefsHelper.instance.putBoolean2(context, "on_boarding_completed", isCompleted)
    }

    fun isTcEnabled(): Boolean {
        return ConfigProvider.getConfig().getLoginType()!!.contains("tc", true)
    }

    fun isAkEnabledLegacy(): Boolean {
        return ConfigProvider.getConfig().getLegacyLoginType()!!.contains("ak", true)
    }

    fun isTcEnabledLegacy(): Boolean {
        return ConfigProvider.getConfig().getLegacyLoginType()!!.contains("tc", true)
    }

    /**
     * Must run in a coroutine because the DAO deletes are suspend calls, and they run one after
     * another. The logout event is tracked first, while any stored user state is still present.
     * Both apply calls act on the default SharedPreferences, and clear() removes every key there,
     * not only the token.
     */
    suspend fun signout(
        context: Context,
        userDao: UserDao,
        categoryDao: CategoryDao,
        stateDao: StateDao,
        horoscopeDao: HoroscopeDao
    ) {
        EventTracker.trackLogout(context)
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.remove("token").apply()
        editor.clear().apply()
        userDao.deleteAll()
        categoryDao.deleteAll()
        stateDao.deleteAll()
        horoscopeDao.deleteAll()
    }

    /**
     * "dc" maps to 1, "ds" maps to 2, and any other value, including null, maps to 0.
     */
    fun getServerType(): Int {
        return when (ConfigProvider.getConfig().getServerType()) {
            "dc" -> 1
            "ds" -> 2
            else -> 0
        }
    }

    /**
     * Only a stored is_login_completed flag opens the follow screen. Otherwise login opens with
     * source "in_app" and empty extra arguments.
     */
    fun openFollowOrLogin(context: Context, isFollow: Boolean) {
        if (isLoginCompleted(context)) {
            Navigator.openFollow(context, isFollow)
        } else {
            Navigator.openLogin(context, "in_app", "", "", "", "")
        }
    }

    /**
     * When login is required, the tab id and name are passed to the login screen; the last two
     * arguments stay empty.
     */
    fun openProfileOrLogin(context: Context, isEditProfile: Boolean, sTabId: String, sTabName: String) {
        if (isLoginCompleted(context)) {
            Navigator.openProfile(context, isEditProfile)
        } else {
            Navigator.openLogin(
                context, "in_app", sTabId,
                sTabName, "", ""
            )
        }
    }

}
