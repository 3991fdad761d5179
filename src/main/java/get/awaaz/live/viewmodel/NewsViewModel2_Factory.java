package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh NewsViewModel2, because nothing here caches the
 * instance.
 */
public final class NewsViewModel2_Factory implements Factory<NewsViewModel2> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public NewsViewModel2_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static NewsViewModel2_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new NewsViewModel2_Factory(apolloClientProvider);
  }

  public static NewsViewModel2 newInstance(f.b.a.b apolloClient) {
    return new NewsViewModel2(apolloClient);
  }

  @Override
  public NewsViewModel2 get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
