package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh NewsViewModel2, because nothing here caches the
 * instance.
 */
public final class NewsViewModel2Factory implements Factory<NewsViewModel2> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NewsViewModel2Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static NewsViewModel2Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new NewsViewModel2Factory(apolloClientProvider);
  }

  public static NewsViewModel2 newInstance(ApolloClient apolloClient) {
    return new NewsViewModel2(apolloClient);
  }

  @Override
  public NewsViewModel2 get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
