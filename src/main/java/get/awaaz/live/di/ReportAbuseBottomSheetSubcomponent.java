/*
 * Declares an AndroidInjector for ReportAbuseBottomSheet, with an empty nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.ReportAbuseBottomSheet;

public interface ReportAbuseBottomSheetSubcomponent extends AndroidInjector<ReportAbuseBottomSheet> {

    interface Builder extends AndroidInjector.Factory<ReportAbuseBottomSheet> {
    }
}
