/*
 * Builds ReporterViewModel objects for Dagger: get() reads the stored ApolloClient provider, and
 * the client goes to newInstance, which calls the ReporterViewModel constructor.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh ReporterViewModel, because nothing here caches the
 * instance.
 */
public final class ReporterViewModelFactory implements Factory<ReporterViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ReporterViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Gives the same result as the constructor and adds no checks or caching.
   */
  public static ReporterViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new ReporterViewModelFactory(apolloClientProvider);
  }

  public static ReporterViewModel newInstance(ApolloClient apolloClient) {
    return new ReporterViewModel(apolloClient);
  }

  @Override
  public ReporterViewModel get() {
    return newInstance(apolloClientProvider.get());
  }
}
