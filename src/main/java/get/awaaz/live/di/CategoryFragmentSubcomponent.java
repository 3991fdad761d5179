/*
 * Declares an AndroidInjector for CategoryFragment, with an empty nested Builder acting as its
 * AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.category.CategoryFragment;

public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {

    interface Builder extends AndroidInjector.Factory<CategoryFragment> {
    }
}
