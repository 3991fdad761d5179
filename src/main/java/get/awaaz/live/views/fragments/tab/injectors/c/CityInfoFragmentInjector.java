/*
 * One static setter that assigns the given ViewModelFactory to CityInfoFragment's field, replacing
 * whatever it held.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.di.ViewModelFactory;

public final class CityInfoFragmentInjector implements g.b<CityInfoFragment> {
  public static void injectViewModelFactory(
      CityInfoFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
