/*
 * Static setters that place a CategoryDao and a UserDao in RootFragment's fields; each assigns its
 * own field, so order does not matter.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.UserDao;

public final class RootFragmentInjector implements g.b<RootFragment> {
  public static void injectCategoryDao(RootFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectUserDao(RootFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
