/*
 * Builds ReportAbuseViewModel objects for Dagger: the constructor stores an ApolloClient provider,
 * and get() pulls a client from it and hands it to newInstance, which calls the view model's
 * constructor.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh ReportAbuseViewModel, because nothing here caches the
 * instance.
 */
public final class ReportAbuseViewModelFactory implements Factory<ReportAbuseViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ReportAbuseViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static ReportAbuseViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new ReportAbuseViewModelFactory(apolloClientProvider);
  }

  public static ReportAbuseViewModel newInstance(ApolloClient apolloClient) {
    return new ReportAbuseViewModel(apolloClient);
  }

  @Override
  public ReportAbuseViewModel get() {
    // The provider is asked on each call, so whether view models share one client is decided by
    // that provider, not here.
    return newInstance(apolloClientProvider.get());
  }
}
