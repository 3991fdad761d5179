/*
 * Assigns the given ViewModelFactory to SinglePollFragment's field in one static call, replacing
 * any previous value.
 */
package get.awaaz.live.views.fragments.tab.poll;

import get.awaaz.live.di.ViewModelFactory;

public final class SinglePollFragmentInjector implements g.b<SinglePollFragment> {
  public static void injectViewModelFactory(
      SinglePollFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
