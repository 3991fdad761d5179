package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh PollViewModel, because nothing here caches the
 * instance.
 */
public final class PollViewModel_Factory implements Factory<PollViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public PollViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static PollViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new PollViewModel_Factory(apolloClientProvider);
  }

  public static PollViewModel newInstance(f.b.a.b apolloClient) {
    return new PollViewModel(apolloClient);
  }

  @Override
  public PollViewModel get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
