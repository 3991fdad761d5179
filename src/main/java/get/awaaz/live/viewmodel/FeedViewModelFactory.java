package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh FeedViewModel, because nothing here caches the
 * instance.
 */
public final class FeedViewModelFactory implements Factory<FeedViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public FeedViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static FeedViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new FeedViewModelFactory(apolloClientProvider);
  }

  public static FeedViewModel newInstance(ApolloClient apolloClient) {
    return new FeedViewModel(apolloClient);
  }

  @Override
  public FeedViewModel get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
