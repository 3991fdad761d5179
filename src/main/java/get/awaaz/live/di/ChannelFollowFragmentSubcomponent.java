/*
 * Declares an AndroidInjector for ChannelFollowFragment, with an empty nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.ChannelFollowFragment;

public interface ChannelFollowFragmentSubcomponent extends AndroidInjector<ChannelFollowFragment> {

    interface Builder extends AndroidInjector.Factory<ChannelFollowFragment> {
    }
}
