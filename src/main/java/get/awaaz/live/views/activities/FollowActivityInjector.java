package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.di.ViewModelFactory;

/**
 * Writes the CategoryDao and factory directly into FollowActivity fields, which must stay visible
 * to this package.
 */
public final class FollowActivityInjector implements g.b<FollowActivity> {
    public static void injectCache(FollowActivity instance, CategoryDao cache) {
        instance.categoryDao = cache;
    }

    public static void injectSession(FollowActivity instance, ViewModelFactory session) {
        instance.viewModelFactory = session;
    }
}
