/*
 * Dagger factory for ClientViewModel, whose only dependency is the ApolloClient. get() resolves
 * the provider and hands the client to newInstance.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh ClientViewModel, because nothing here caches the
 * instance.
 */
public final class ClientViewModelFactory implements Factory<ClientViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ClientViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Wraps the provider without calling it, so the client is resolved only when get() runs.
   */
  public static ClientViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new ClientViewModelFactory(apolloClientProvider);
  }

  /**
   * Lets a caller that already has a client skip the provider.
   */
  public static ClientViewModel newInstance(ApolloClient apolloClient) {
    return new ClientViewModel(apolloClient);
  }

  @Override
  public ClientViewModel get() {
    return newInstance(apolloClientProvider.get());
  }
}
