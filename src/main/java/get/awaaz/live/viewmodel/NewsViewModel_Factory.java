package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh NewsViewModel, because nothing here caches the
 * instance.
 */
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public NewsViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static NewsViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new NewsViewModel_Factory(apolloClientProvider);
  }

  public static NewsViewModel newInstance(f.b.a.b apolloClient) {
    return new NewsViewModel(apolloClient);
  }

  @Override
  public NewsViewModel get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
