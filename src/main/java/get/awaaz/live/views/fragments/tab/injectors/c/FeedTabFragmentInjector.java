/*
 * Static setters that put a CategoryDao and an ApolloClient into FeedTabFragment's fields, one
 * direct assignment each, so they can be called in either order.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.db.dao.CategoryDao;

public final class FeedTabFragmentInjector implements g.b<FeedTabFragment> {
  public static void injectCategoryDao(FeedTabFragment instance, CategoryDao categoryDao) {
    instance.categoryDao = categoryDao;
  }

  public static void injectApolloClient(FeedTabFragment instance, com.apollographql.apollo.ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
