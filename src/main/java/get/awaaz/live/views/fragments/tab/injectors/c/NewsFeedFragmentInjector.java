/*
 * Stores the given ViewModelFactory in NewsFeedFragment's field with one static assignment,
 * overwriting any earlier value.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.di.ViewModelFactory;

public final class NewsFeedFragmentInjector implements g.b<NewsFeedFragment> {
  public static void injectViewModelFactory(
      NewsFeedFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
