package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh FeedViewModel, because nothing here caches the
 * instance.
 */
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public FeedViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static FeedViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new FeedViewModel_Factory(apolloClientProvider);
  }

  public static FeedViewModel newInstance(f.b.a.b apolloClient) {
    return new FeedViewModel(apolloClient);
  }

  @Override
  public FeedViewModel get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
