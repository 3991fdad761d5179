package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

/**
 * Each static method writes one dependency straight into a DashboardBaseActivity field, so those
 * fields must stay visible to this package.
 */
public final class ModelMembersInjector implements g.b<DashboardBaseActivity> {
    public static void injectRepository(DashboardBaseActivity instance, UserDao sessionManager) {
        instance.userDao = sessionManager;
    }

    public static void injectCache(DashboardBaseActivity instance, CategoryDao cache) {
        instance.appDao = cache;
    }

    public static void injectBus(DashboardBaseActivity instance, com.apollographql.apollo.ApolloClient bus) {
        instance.apolloClient = bus;
    }

    public static void injectSession(DashboardBaseActivity instance, ViewModelFactory session) {
        instance.viewModelFactory = session;
    }
}
