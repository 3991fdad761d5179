/*
 * Declares an AndroidInjector for FeedTabFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.FeedTabFragment;

public interface FeedTabFragmentSubcomponent extends AndroidInjector<FeedTabFragment> {

    interface Builder extends AndroidInjector.Factory<FeedTabFragment> {
    }
}
