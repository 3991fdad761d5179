/*
 * Dagger factory that turns the ApolloClient from its provider into a NewsListViewModel.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsListViewModelFactory implements Factory<NewsListViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NewsListViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Holds the provider unresolved, so the client is fetched at get() time.
   */
  public static NewsListViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new NewsListViewModelFactory(apolloClientProvider);
  }

  public static NewsListViewModel newInstance(ApolloClient apolloClient) {
    return new NewsListViewModel(apolloClient);
  }

  @Override
  public NewsListViewModel get() {
    // Asks the provider on every call, so each view model is built from the client current at that
    // moment.
    return newInstance(apolloClientProvider.get());
  }
}
