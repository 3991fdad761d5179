/*
 * Declares an AndroidInjector for LoginBottomSheet, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.f.LoginBottomSheet;

public interface LoginBottomSheetSubcomponent extends AndroidInjector<LoginBottomSheet> {

    interface Builder extends AndroidInjector.Factory<LoginBottomSheet> {
    }
}
