package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh NewsListViewModel, because nothing here caches the
 * instance.
 */
public final class NewsListViewModel_Factory implements Factory<NewsListViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public NewsListViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static NewsListViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new NewsListViewModel_Factory(apolloClientProvider);
  }

  public static NewsListViewModel newInstance(f.b.a.b apolloClient) {
    return new NewsListViewModel(apolloClient);
  }

  @Override
  public NewsListViewModel get() {
    // The provider is asked for a value on every call, not at construction time.
    return newInstance(apolloClientProvider.get());
  }
}
