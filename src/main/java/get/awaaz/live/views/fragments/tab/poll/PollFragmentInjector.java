/*
 * A single static setter that writes the given ViewModelFactory into PollFragment's
 * viewModelFactory field.
 */
package get.awaaz.live.views.fragments.tab.poll;

import get.awaaz.live.di.ViewModelFactory;

public final class PollFragmentInjector implements g.b<PollFragment> {
  public static void injectViewModelFactory(
      PollFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
