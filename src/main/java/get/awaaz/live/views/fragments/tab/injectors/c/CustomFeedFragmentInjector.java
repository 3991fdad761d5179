/*
 * Writes the supplied ViewModelFactory into CustomFeedFragment's field through a single static
 * setter, with no checks.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.di.ViewModelFactory;

public final class CustomFeedFragmentInjector implements g.b<CustomFeedFragment> {
  public static void injectViewModelFactory(
      CustomFeedFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
