package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.di.ViewModelFactory;

/**
 * Static setters for ChannelFollowFragment. appDependency takes the same f.b.a.b type that the
 * other injectors pass as apolloClient.
 */
public final class ChannelFollowFragmentInjector implements g.b<ChannelFollowFragment> {
  public static void injectAppDependency(ChannelFollowFragment instance, com.apollographql.apollo.ApolloClient appDependency) {
    instance.appDependency = appDependency;
  }

  public static void injectCategoryDao(ChannelFollowFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectViewModelFactory(
      ChannelFollowFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
