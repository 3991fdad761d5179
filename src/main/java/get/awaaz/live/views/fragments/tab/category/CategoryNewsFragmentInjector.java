/*
 * Static setters that assign a HoroscopeDao, an ApolloClient and a ViewModelFactory to the
 * matching fields of CategoryNewsFragment. The three assignments don't depend on each other, so
 * they can be called in any order, and each overwrites any earlier value.
 */
package get.awaaz.live.views.fragments.tab.category;

import get.awaaz.live.db.dao.HoroscopeDao;
import get.awaaz.live.di.ViewModelFactory;

public final class CategoryNewsFragmentInjector implements g.b<CategoryNewsFragment> {
  public static void injectHoroscopeDao(CategoryNewsFragment instance, HoroscopeDao horoscopeDao) {
    instance.horoscopeDao = horoscopeDao;
  }

  public static void injectApolloClient(
      CategoryNewsFragment instance, com.apollographql.apollo.ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectViewModelFactory(
      CategoryNewsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
