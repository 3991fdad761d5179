/*
 * Declares an AndroidInjector for SlideshowActivity, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.SlideshowActivity;

public interface SlideshowActivitySubcomponent extends AndroidInjector<SlideshowActivity> {

    interface Builder extends AndroidInjector.Factory<SlideshowActivity> {
    }
}
