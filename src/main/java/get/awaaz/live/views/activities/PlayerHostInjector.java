package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

/**
 * Targets LoginBaseActivity, setting its userDao and viewModelFactory fields directly, so both
 * must stay package-visible.
 */
public final class PlayerHostInjector implements g.b<LoginBaseActivity> {
    public static void injectRepository(LoginBaseActivity instance, UserDao sessionManager) {
        instance.userDao = sessionManager;
    }

    public static void injectSession(LoginBaseActivity instance, ViewModelFactory session) {
        instance.viewModelFactory = session;
    }
}
