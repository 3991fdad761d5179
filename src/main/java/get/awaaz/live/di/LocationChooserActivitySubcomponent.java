/*
 * Declares an AndroidInjector for LocationChooserActivity, with an empty nested Builder that
 * serves as its AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.LocationChooserActivity;

public interface LocationChooserActivitySubcomponent extends AndroidInjector<LocationChooserActivity> {

    interface Builder extends AndroidInjector.Factory<LocationChooserActivity> {
    }
}
