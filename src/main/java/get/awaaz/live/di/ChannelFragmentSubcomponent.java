/*
 * Declares an AndroidInjector for ChannelFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.channel.ChannelFragment;

public interface ChannelFragmentSubcomponent extends AndroidInjector<ChannelFragment> {

    interface Builder extends AndroidInjector.Factory<ChannelFragment> {
    }
}
