/*
 * Declares an AndroidInjector for TagActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.TagActivity;

public interface TagActivitySubcomponent extends AndroidInjector<TagActivity> {

    interface Builder extends AndroidInjector.Factory<TagActivity> {
    }
}
