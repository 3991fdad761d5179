package get.awaaz.live.viewmodel;

import get.awaaz.live.db.dao.StateDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh LocationViewModel, because nothing here caches the
 * instance.
 */
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  private final Provider<StateDao> databaseProvider;

  public LocationViewModel_Factory(Provider<f.b.a.b> apolloClientProvider,
      Provider<StateDao> databaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.databaseProvider = databaseProvider;
  }

  public static LocationViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider,
      Provider<StateDao> databaseProvider) {
    return new LocationViewModel_Factory(apolloClientProvider, databaseProvider);
  }

  public static LocationViewModel newInstance(f.b.a.b apolloClient, StateDao database) {
    return new LocationViewModel(apolloClient, database);
  }

  @Override
  public LocationViewModel get() {
    // Both providers are asked on every call, first f.b.a.b and then StateDao. This order matches
    // the constructor's parameter order, so neither is resolved earlier.
    return newInstance(apolloClientProvider.get(), databaseProvider.get());
  }
}
