package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

/**
 * Sets viewModelFactory and userDao on ReporterBaseActivity directly; both fields must stay
 * package-visible.
 */
public final class ScreenInjector implements g.b<ReporterBaseActivity> {
    public static void injectSession(ReporterBaseActivity instance, ViewModelFactory session) {
        instance.viewModelFactory = session;
    }

    public static void injectRepository(ReporterBaseActivity instance, UserDao sessionManager) {
        instance.userDao = sessionManager;
    }
}
