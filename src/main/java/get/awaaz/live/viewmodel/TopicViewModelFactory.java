/*
 * Dagger factory for TopicViewModel, which needs two dependencies: an ApolloClient and a
 * CategoryDao. Both providers are stored at construction, and create only wraps the constructor.
 * get() reads each provider once and passes the results to newInstance, which builds a new view
 * model on every call.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import get.awaaz.live.db.dao.CategoryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopicViewModelFactory implements Factory<TopicViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public TopicViewModelFactory(Provider<ApolloClient> apolloClientProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static TopicViewModelFactory create(Provider<ApolloClient> apolloClientProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new TopicViewModelFactory(apolloClientProvider, categoryDaoProvider);
  }

  /**
   * The CategoryDao parameter is named database. The arguments must stay in this order, client
   * first and DAO second, as the TopicViewModel constructor takes them.
   */
  public static TopicViewModel newInstance(ApolloClient apolloClient, CategoryDao database) {
    return new TopicViewModel(apolloClient, database);
  }

  @Override
  public TopicViewModel get() {
    // Both providers are asked on every call, first ApolloClient and then CategoryDao. This order
    // matches the constructor's parameter order.
    return newInstance(apolloClientProvider.get(), categoryDaoProvider.get());
  }
}
