/*
 * A single static setter that stores the ViewModelFactory in TabbedCategoryFragment's field,
 * overwriting any value already there.
 */
package get.awaaz.live.views.fragments.tab.category;

import get.awaaz.live.di.ViewModelFactory;

public final class TabbedCategoryFragmentInjector implements g.b<TabbedCategoryFragment> {
  public static void injectViewModelFactory(
      TabbedCategoryFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
