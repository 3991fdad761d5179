/*
 * Static setters that each copy one dependency into an EditProfileFragment field: the user, state
 * and category DAOs and a view-model factory. Each call overwrites its field, so the fragment
 * keeps the last value assigned, and a setter never called leaves its field untouched.
 */
package get.awaaz.live.views.fragments.profile;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.StateDao;
import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

public final class EditProfileFragmentInjector implements g.b<EditProfileFragment> {
  public static void injectUserDao(EditProfileFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectStateDao(EditProfileFragment instance, StateDao stateDao) {
    instance.stateDao = stateDao;
  }

  public static void injectCategoryDao(EditProfileFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectViewModelFactory(EditProfileFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
