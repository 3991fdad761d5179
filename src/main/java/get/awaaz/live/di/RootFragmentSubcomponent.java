/*
 * Declares an AndroidInjector for RootFragment, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.injectors.c.RootFragment;

public interface RootFragmentSubcomponent extends AndroidInjector<RootFragment> {

    interface Builder extends AndroidInjector.Factory<RootFragment> {
    }
}
