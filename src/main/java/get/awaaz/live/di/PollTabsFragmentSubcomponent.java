/*
 * Declares an AndroidInjector for PollTabsFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.poll.PollTabsFragment;

public interface PollTabsFragmentSubcomponent extends AndroidInjector<PollTabsFragment> {

    interface Builder extends AndroidInjector.Factory<PollTabsFragment> {
    }
}
