/*
 * Declares an AndroidInjector for SinglePollFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.poll.SinglePollFragment;

public interface SinglePollFragmentSubcomponent extends AndroidInjector<SinglePollFragment> {

    interface Builder extends AndroidInjector.Factory<SinglePollFragment> {
    }
}
