/*
 * Declares an AndroidInjector for PollFragment, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.poll.PollFragment;

public interface PollFragmentSubcomponent extends AndroidInjector<PollFragment> {

    interface Builder extends AndroidInjector.Factory<PollFragment> {
    }
}
