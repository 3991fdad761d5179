package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;

/**
 * Assigns the UserDao to appDatabase and bus to apolloClient, both fields set directly.
 */
public final class LauncherActivityInjector implements g.b<LauncherActivity> {
    public static void injectBus(LauncherActivity instance, com.apollographql.apollo.ApolloClient bus) {
        instance.apolloClient = bus;
    }

    public static void injectRepository(LauncherActivity instance, UserDao repository) {
        instance.appDatabase = repository;
    }
}
