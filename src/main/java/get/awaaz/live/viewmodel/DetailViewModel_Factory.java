package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh DetailViewModel, because nothing here caches the
 * instance.
 */
public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public DetailViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static DetailViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new DetailViewModel_Factory(apolloClientProvider);
  }

  public static DetailViewModel newInstance(f.b.a.b apolloClient) {
    return new DetailViewModel(apolloClient);
  }

  @Override
  public DetailViewModel get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
