/*
 * Static setters that each write one dependency into a field of DashboardBaseActivity: a UserDao,
 * a CategoryDao, an ApolloClient and a ViewModelFactory. Each method touches only its own field,
 * so they can run in any order. The fields must be visible at least within the package for these
 * assignments to compile.
 */
package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.di.ViewModelFactory;

public final class DashboardBaseActivityInjector implements g.b<DashboardBaseActivity> {
    public static void injectUserDao(DashboardBaseActivity instance, UserDao userDao) {
        instance.userDao = userDao;
    }

    public static void injectCategoryDao(DashboardBaseActivity instance, CategoryDao categoryDao) {
        instance.categoryDao = categoryDao;
    }

    public static void injectApolloClient(DashboardBaseActivity instance, com.apollographql.apollo.ApolloClient apolloClient) {
        instance.apolloClient = apolloClient;
    }

    public static void injectViewModelFactory(DashboardBaseActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
