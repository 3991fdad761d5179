/*
 * A single static setter that copies the given ViewModelFactory reference into FeedCityFragment's
 * viewModelFactory field.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.di.ViewModelFactory;

public final class FeedCityFragmentInjector implements g.b<FeedCityFragment> {
  public static void injectViewModelFactory(
      FeedCityFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
