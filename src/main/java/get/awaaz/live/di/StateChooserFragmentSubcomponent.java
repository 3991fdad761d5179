/*
 * Declares an AndroidInjector for StateChooserFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.chooser.StateChooserFragment;

public interface StateChooserFragmentSubcomponent extends AndroidInjector<StateChooserFragment> {

    interface Builder extends AndroidInjector.Factory<StateChooserFragment> {
    }
}
