/*
 * Static setters for LoginBaseActivity: one stores its UserDao and one its ViewModelFactory. Each
 * writes a separate field, so call order does not matter.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

public final class LoginBaseActivityInjector implements g.b<LoginBaseActivity> {
    public static void injectUserDao(LoginBaseActivity instance, UserDao userDao) {
        instance.userDao = userDao;
    }

    public static void injectViewModelFactory(LoginBaseActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
