package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import get.awaaz.live.db.dao.StateDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh LocationViewModel, because nothing here caches the
 * instance.
 */
public final class LocationViewModelFactory implements Factory<LocationViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<StateDao> stateDaoProvider;

  public LocationViewModelFactory(Provider<ApolloClient> apolloClientProvider,
      Provider<StateDao> stateDaoProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.stateDaoProvider = stateDaoProvider;
  }

  public static LocationViewModelFactory create(Provider<ApolloClient> apolloClientProvider,
      Provider<StateDao> stateDaoProvider) {
    return new LocationViewModelFactory(apolloClientProvider, stateDaoProvider);
  }

  public static LocationViewModel newInstance(ApolloClient apolloClient, StateDao database) {
    return new LocationViewModel(apolloClient, database);
  }

  @Override
  public LocationViewModel get() {
    // Both providers are asked on every call, first ApolloClient and then StateDao. This order matches
    // the constructor's parameter order, so neither is resolved earlier.
    return newInstance(apolloClientProvider.get(), stateDaoProvider.get());
  }
}
