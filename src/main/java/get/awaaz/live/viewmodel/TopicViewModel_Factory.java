package get.awaaz.live.viewmodel;

import get.awaaz.live.db.dao.CategoryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh TopicViewModel, because nothing here caches the
 * instance.
 */
public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  private final Provider<CategoryDao> databaseProvider;

  public TopicViewModel_Factory(Provider<f.b.a.b> apolloClientProvider,
      Provider<CategoryDao> databaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.databaseProvider = databaseProvider;
  }

  public static TopicViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider,
      Provider<CategoryDao> databaseProvider) {
    return new TopicViewModel_Factory(apolloClientProvider, databaseProvider);
  }

  public static TopicViewModel newInstance(f.b.a.b apolloClient, CategoryDao database) {
    return new TopicViewModel(apolloClient, database);
  }

  @Override
  public TopicViewModel get() {
    // Both providers are asked on every call, first f.b.a.b and then CategoryDao. This order
    // matches the constructor's parameter order.
    return newInstance(apolloClientProvider.get(), databaseProvider.get());
  }
}
