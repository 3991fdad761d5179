/*
 * Declares an AndroidInjector for ReporterActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.ReporterActivity;

public interface ReporterActivitySubcomponent extends AndroidInjector<ReporterActivity> {

    interface Builder extends AndroidInjector.Factory<ReporterActivity> {
    }
}
