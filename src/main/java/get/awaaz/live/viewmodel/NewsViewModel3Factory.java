package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh NewsViewModel3, because nothing here caches the
 * instance.
 */
public final class NewsViewModel3Factory implements Factory<NewsViewModel3> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NewsViewModel3Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static NewsViewModel3Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new NewsViewModel3Factory(apolloClientProvider);
  }

  public static NewsViewModel3 newInstance(ApolloClient apolloClient) {
    return new NewsViewModel3(apolloClient);
  }

  @Override
  public NewsViewModel3 get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
