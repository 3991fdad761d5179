/*
 * Dagger factory that builds a PollViewModel from the ApolloClient held behind a provider.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PollViewModelFactory implements Factory<PollViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public PollViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Keeps the provider as it is. The client is resolved only inside get().
   */
  public static PollViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new PollViewModelFactory(apolloClientProvider);
  }

  public static PollViewModel newInstance(ApolloClient apolloClient) {
    return new PollViewModel(apolloClient);
  }

  @Override
  public PollViewModel get() {
    // The provider is called on every get(), so each poll view model is built from the client
    // returned at that moment.
    return newInstance(apolloClientProvider.get());
  }
}
