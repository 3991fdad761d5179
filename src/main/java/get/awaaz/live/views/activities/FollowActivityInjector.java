/*
 * Two static helpers write the given CategoryDao and ViewModelFactory straight into
 * FollowActivity's fields. Each touches only its own field, so they can be called in either order.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.di.ViewModelFactory;

public final class FollowActivityInjector implements g.b<FollowActivity> {
    public static void injectCategoryDao(FollowActivity instance, CategoryDao categoryDao) {
        instance.categoryDao = categoryDao;
    }

    public static void injectViewModelFactory(FollowActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
