package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh FeedStateViewModel, because nothing here caches the
 * instance.
 */
public final class FeedStateViewModel_Factory implements Factory<FeedStateViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public FeedStateViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static FeedStateViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new FeedStateViewModel_Factory(apolloClientProvider);
  }

  public static FeedStateViewModel newInstance(f.b.a.b apolloClient) {
    return new FeedStateViewModel(apolloClient);
  }

  @Override
  public FeedStateViewModel get() {
    // The provider is asked for a value on every call, not at construction time.
    return newInstance(apolloClientProvider.get());
  }
}
