/*
 * Dagger factory for FeedStateViewModel, built from the ApolloClient that its provider yields.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedStateViewModelFactory implements Factory<FeedStateViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public FeedStateViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Keeps the provider unresolved, so the client is fetched only inside get().
   */
  public static FeedStateViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new FeedStateViewModelFactory(apolloClientProvider);
  }

  public static FeedStateViewModel newInstance(ApolloClient apolloClient) {
    return new FeedStateViewModel(apolloClient);
  }

  @Override
  public FeedStateViewModel get() {
    // Calls the provider again each time, so every view model gets whatever client the provider
    // returns then.
    return newInstance(apolloClientProvider.get());
  }
}
