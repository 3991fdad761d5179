package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh SectionViewModel, because nothing here caches the
 * instance.
 */
public final class SectionViewModel_Factory implements Factory<SectionViewModel> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public SectionViewModel_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static SectionViewModel_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new SectionViewModel_Factory(apolloClientProvider);
  }

  public static SectionViewModel newInstance(f.b.a.b apolloClient) {
    return new SectionViewModel(apolloClient);
  }

  @Override
  public SectionViewModel get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
