package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;

/**
 * Assigns the UserDao to userDao and the ApolloClient to apolloClient, both fields set directly.
 */
public final class LauncherActivityInjector implements g.b<LauncherActivity> {
    public static void injectApolloClient(LauncherActivity instance, com.apollographql.apollo.ApolloClient apolloClient) {
        instance.apolloClient = apolloClient;
    }

    public static void injectUserDao(LauncherActivity instance, UserDao userDao) {
        instance.userDao = userDao;
    }
}
