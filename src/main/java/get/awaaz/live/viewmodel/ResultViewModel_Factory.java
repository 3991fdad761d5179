package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh ResultViewModel, because nothing here caches the
 * instance.
 */
public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public ResultViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static ResultViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new ResultViewModel_Factory(apolloClientProvider);
  }

  public static ResultViewModel newInstance(f.b.a.b apolloClient) {
    return new ResultViewModel(apolloClient);
  }

  @Override
  public ResultViewModel get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
