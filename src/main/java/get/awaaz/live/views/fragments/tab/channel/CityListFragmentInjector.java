/*
 * One static setter: it writes the given ViewModelFactory straight into CityListFragment's
 * viewModelFactory field.
 */
package get.awaaz.live.views.fragments.tab.channel;

import get.awaaz.live.di.ViewModelFactory;

public final class CityListFragmentInjector implements g.b<CityListFragment> {
  public static void injectViewModelFactory(
      CityListFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
