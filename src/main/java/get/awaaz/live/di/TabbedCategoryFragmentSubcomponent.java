/*
 * Declares an AndroidInjector for TabbedCategoryFragment, with an empty nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package get.awaaz.live.di;

import dagger.android.AndroidInjector;
import get.awaaz.live.views.fragments.tab.category.TabbedCategoryFragment;

public interface TabbedCategoryFragmentSubcomponent extends AndroidInjector<TabbedCategoryFragment> {

    interface Builder extends AndroidInjector.Factory<TabbedCategoryFragment> {
    }
}
