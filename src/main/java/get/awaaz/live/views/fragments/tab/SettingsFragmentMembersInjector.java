/*
 * Static setters that copy four DAOs (user, category, state and horoscope) into matching
 * SettingsFragment fields. Each setter overwrites its field without checks, so the order of calls
 * does not matter, and a field whose setter is never called keeps its initial value.
 */
package get.awaaz.live.views.fragments.tab;

import g.b;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.HoroscopeDao;
import get.awaaz.live.db.dao.StateDao;
import get.awaaz.live.db.dao.UserDao;

public final class SettingsFragmentMembersInjector implements b<SettingsFragment> {
  public static void injectUserDao(SettingsFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectCategoryDao(SettingsFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectStateDao(SettingsFragment instance, StateDao stateDao) {
    instance.stateDao = stateDao;
  }

  public static void injectHoroscopeDao(SettingsFragment instance, HoroscopeDao horoscopeDao) {
    instance.horoscopeDao = horoscopeDao;
  }
}
