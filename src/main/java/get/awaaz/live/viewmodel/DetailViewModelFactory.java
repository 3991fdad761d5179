/*
 * Dagger factory that builds a DetailViewModel from the ApolloClient its provider supplies.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailViewModelFactory implements Factory<DetailViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DetailViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Stores the provider only. Nothing is resolved until get().
   */
  public static DetailViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new DetailViewModelFactory(apolloClientProvider);
  }

  public static DetailViewModel newInstance(ApolloClient apolloClient) {
    return new DetailViewModel(apolloClient);
  }

  @Override
  public DetailViewModel get() {
    // The provider is asked on every call, and each call builds a new view model.
    return newInstance(apolloClientProvider.get());
  }
}
