package get.awaaz.live.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a fresh SlideshowAdapter, because nothing here caches the
 * instance.
 */
public final class SlideshowAdapter_Factory implements Factory<SlideshowAdapter> {
  private final Provider<f.b.a.b> apolloClientProvider;

  public SlideshowAdapter_Factory(Provider<f.b.a.b> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static SlideshowAdapter_Factory create(Provider<f.b.a.b> apolloClientProvider) {
    return new SlideshowAdapter_Factory(apolloClientProvider);
  }

  public static SlideshowAdapter newInstance(f.b.a.b apolloClient) {
    return new SlideshowAdapter(apolloClient);
  }

  @Override
  public SlideshowAdapter get() {
    // The provider is asked for a value on every call, not at construction.
    return newInstance(apolloClientProvider.get());
  }
}
