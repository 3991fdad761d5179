/*
 * Declares an AndroidInjector for NewsFeedFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.NewsFeedFragment;

public interface NewsFeedFragmentSubcomponent extends AndroidInjector<NewsFeedFragment> {

    interface Builder extends AndroidInjector.Factory<NewsFeedFragment> {
    }
}
