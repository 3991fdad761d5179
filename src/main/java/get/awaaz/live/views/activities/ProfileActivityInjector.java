package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;

/**
 * Sets the UserDao into ProfileActivity's userDao field directly.
 */
public final class ProfileActivityInjector implements g.b<ProfileActivity> {
    public static void injectUserDao(ProfileActivity instance, UserDao userDao) {
        instance.userDao = userDao;
    }
}
