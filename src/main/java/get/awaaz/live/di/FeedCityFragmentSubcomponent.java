/*
 * Declares an AndroidInjector for FeedCityFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.FeedCityFragment;

public interface FeedCityFragmentSubcomponent extends AndroidInjector<FeedCityFragment> {

    interface Builder extends AndroidInjector.Factory<FeedCityFragment> {
    }
}
