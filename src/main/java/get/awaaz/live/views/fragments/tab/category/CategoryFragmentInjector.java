/*
 * Static setters that place a CategoryDao, an ApolloClient and a ViewModelFactory into
 * CategoryFragment's fields. Each writes one field directly with no checks, so the fragment holds
 * exactly the value passed.
 */
package get.awaaz.live.views.fragments.tab.category;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.di.ViewModelFactory;

public final class CategoryFragmentInjector implements g.b<CategoryFragment> {
  public static void injectCategoryDao(CategoryFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectApolloClient(CategoryFragment instance, com.apollographql.apollo.ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectViewModelFactory(
      CategoryFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
