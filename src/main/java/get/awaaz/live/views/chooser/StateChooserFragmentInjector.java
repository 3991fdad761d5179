/*
 * Stores a view-model factory into a StateChooserFragment field through one static setter,
 * replacing any value already there.
 */
package get.awaaz.live.views.chooser;

import get.awaaz.live.di.ViewModelFactory;

public final class StateChooserFragmentInjector implements g.b<StateChooserFragment> {
  public static void injectViewModelFactory(StateChooserFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
