/*
 * One static setter that assigns a ViewModelFactory to ReportAbuseBottomSheet's field; it performs
 * no checks and returns nothing.
 */
package get.awaaz.live.views.fragments.tab.injectors.c;

import get.awaaz.live.di.ViewModelFactory;

public final class ReportAbuseBottomSheetInjector implements g.b<ReportAbuseBottomSheet> {
  public static void injectViewModelFactory(
      ReportAbuseBottomSheet instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
