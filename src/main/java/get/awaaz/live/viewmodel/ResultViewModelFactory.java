/*
 * Dagger factory for ResultViewModel: each get() reads one ApolloClient from the stored provider
 * and passes it through newInstance to a new ResultViewModel, with no caching.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultViewModelFactory implements Factory<ResultViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ResultViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static ResultViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new ResultViewModelFactory(apolloClientProvider);
  }

  /**
   * Can be called without a factory, by a caller that already has a client.
   */
  public static ResultViewModel newInstance(ApolloClient apolloClient) {
    return new ResultViewModel(apolloClient);
  }

  @Override
  public ResultViewModel get() {
    return newInstance(apolloClientProvider.get());
  }
}
