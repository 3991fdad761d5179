/*
 * Declares an AndroidInjector for StoryPlayerFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.injectors.player.StoryPlayerFragment;

public interface StoryPlayerFragmentSubcomponent extends AndroidInjector<StoryPlayerFragment> {

    interface Builder extends AndroidInjector.Factory<StoryPlayerFragment> {
    }
}
