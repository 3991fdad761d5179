/*
 * Static setters for ReporterBaseActivity's ViewModelFactory and UserDao fields; each assigns one
 * field directly and returns nothing, so they don't depend on each other.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

public final class ReporterBaseActivityInjector implements g.b<ReporterBaseActivity> {
    public static void injectViewModelFactory(ReporterBaseActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectUserDao(ReporterBaseActivity instance, UserDao userDao) {
        instance.userDao = userDao;
    }
}
