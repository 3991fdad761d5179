/*
 * Dagger factory for NewsViewModel, which needs only the ApolloClient its provider supplies.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsViewModelFactory implements Factory<NewsViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NewsViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Stores the provider without calling it. Resolution waits for get().
   */
  public static NewsViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new NewsViewModelFactory(apolloClientProvider);
  }

  public static NewsViewModel newInstance(ApolloClient apolloClient) {
    return new NewsViewModel(apolloClient);
  }

  @Override
  public NewsViewModel get() {
    // Each call resolves the provider anew and builds a separate view model.
    return newInstance(apolloClientProvider.get());
  }
}
