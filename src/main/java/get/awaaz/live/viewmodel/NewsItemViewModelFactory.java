/*
 * Dagger factory for NewsItemViewModel. Its one dependency, the ApolloClient, comes through a
 * provider.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh NewsItemViewModel, because nothing here caches the
 * instance.
 */
public final class NewsItemViewModelFactory implements Factory<NewsItemViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NewsItemViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Wraps the provider without resolving it, so the client is looked up only when get() runs.
   */
  public static NewsItemViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new NewsItemViewModelFactory(apolloClientProvider);
  }

  /**
   * Builds from a client already in hand, with no provider involved.
   */
  public static NewsItemViewModel newInstance(ApolloClient apolloClient) {
    return new NewsItemViewModel(apolloClient);
  }

  @Override
  public NewsItemViewModel get() {
    return newInstance(apolloClientProvider.get());
  }
}
