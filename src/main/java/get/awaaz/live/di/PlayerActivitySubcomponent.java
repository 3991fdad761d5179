/*
 * Declares an AndroidInjector for PlayerActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.PlayerActivity;

public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {

    interface Builder extends AndroidInjector.Factory<PlayerActivity> {
    }
}
