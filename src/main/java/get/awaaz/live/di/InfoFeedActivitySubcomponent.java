/*
 * Declares an AndroidInjector for InfoFeedActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.InfoFeedActivity;

public interface InfoFeedActivitySubcomponent extends AndroidInjector<InfoFeedActivity> {

    interface Builder extends AndroidInjector.Factory<InfoFeedActivity> {
    }
}
