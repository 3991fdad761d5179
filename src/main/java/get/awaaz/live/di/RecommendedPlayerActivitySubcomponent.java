/*
 * Declares an AndroidInjector for RecommendedPlayerActivity, with an empty nested Builder that
 * serves as its AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.activities.RecommendedPlayerActivity;

public interface RecommendedPlayerActivitySubcomponent extends AndroidInjector<RecommendedPlayerActivity> {

    interface Builder extends AndroidInjector.Factory<RecommendedPlayerActivity> {
    }
}
