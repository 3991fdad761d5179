/*
 * Static setters that each store one dependency (the category DAO, the user DAO or the view-model
 * factory) into a CityChooserFragment field, overwriting any earlier value; nothing here requires
 * all three to be set.
 */
package get.awaaz.live.views.chooser;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

public final class CityChooserFragmentInjector implements g.b<CityChooserFragment> {
  public static void injectCategoryDao(CityChooserFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectUserDao(CityChooserFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectViewModelFactory(CityChooserFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
