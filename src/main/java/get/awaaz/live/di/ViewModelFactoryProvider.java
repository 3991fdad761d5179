/*
 * Builds a ViewModelFactory for Dagger from a map that pairs each ViewModel class with a Provider
 * of that ViewModel. get() reads the map from its provider and passes it to newInstance.
 */
package get.awaaz.live.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoriesProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Constructs a new ViewModelFactory on every call; this class caches nothing.
    return newInstance(viewModelFactoriesProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoriesProvider) {
    return new ViewModelFactoryProvider(viewModelFactoriesProvider);
  }

  /**
   * Passes the map straight to the ViewModelFactory constructor without any null check.
   */
  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactories) {
    return new ViewModelFactory(viewModelFactories);
  }
}
