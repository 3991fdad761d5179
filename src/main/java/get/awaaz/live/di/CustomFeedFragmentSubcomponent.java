/*
 * Declares an AndroidInjector for CustomFeedFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.CustomFeedFragment;

public interface CustomFeedFragmentSubcomponent extends AndroidInjector<CustomFeedFragment> {

    interface Builder extends AndroidInjector.Factory<CustomFeedFragment> {
    }
}
