/*
 * Each of the three static methods writes one dependency straight into the matching
 * ChannelFollowFragment field without checks, so null is stored as given and a repeated call
 * replaces the earlier value.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.di.ViewModelFactory;

/**
 * Static setters for ChannelFollowFragment.
 */
public final class ChannelFollowFragmentInjector implements g.b<ChannelFollowFragment> {
  public static void injectApolloClient(ChannelFollowFragment instance, com.apollographql.apollo.ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectCategoryDao(ChannelFollowFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectViewModelFactory(
      ChannelFollowFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
