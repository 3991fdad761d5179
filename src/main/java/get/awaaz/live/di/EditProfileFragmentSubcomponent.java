/*
 * Declares an AndroidInjector for EditProfileFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.profile.EditProfileFragment;

public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {

    interface Builder extends AndroidInjector.Factory<EditProfileFragment> {
    }
}
