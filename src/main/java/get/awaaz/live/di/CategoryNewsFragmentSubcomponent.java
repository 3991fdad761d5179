/*
 * Declares an AndroidInjector for CategoryNewsFragment, with an empty nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.category.CategoryNewsFragment;

public interface CategoryNewsFragmentSubcomponent extends AndroidInjector<CategoryNewsFragment> {

    interface Builder extends AndroidInjector.Factory<CategoryNewsFragment> {
    }
}
