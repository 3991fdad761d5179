package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh NewsViewModel3, because nothing here caches the
 * instance.
 */
public final class NewsViewModel3_Factory implements Factory<NewsViewModel3> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public NewsViewModel3_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static NewsViewModel3_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new NewsViewModel3_Factory(apolloClientProvider);
  }

  public static NewsViewModel3 newInstance(f.b.a.b apolloClient) {
    return new NewsViewModel3(apolloClient);
  }

  @Override
  public NewsViewModel3 get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
