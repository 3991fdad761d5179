/*
 * Dagger factory for SectionViewModel: the constructor keeps an ApolloClient provider, and each
 * get() asks it for a client and builds a new SectionViewModel through newInstance.
 */
package get.awaaz.live.viewmodel;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SectionViewModelFactory implements Factory<SectionViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public SectionViewModelFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Same outcome as calling the constructor directly; no validation or caching happens here.
   */
  public static SectionViewModelFactory create(Provider<ApolloClient> apolloClientProvider) {
    return new SectionViewModelFactory(apolloClientProvider);
  }

  public static SectionViewModel newInstance(ApolloClient apolloClient) {
    return new SectionViewModel(apolloClient);
  }

  @Override
  public SectionViewModel get() {
    return newInstance(apolloClientProvider.get());
  }
}
