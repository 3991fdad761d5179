package get.awaaz.live.views.activities;

import get.awaaz.live.db.dao.UserDao;

/**
 * Sets the UserDao into ProfileActivity's sessionManager field directly.
 */
public final class ProfileActivityInjector implements g.b<ProfileActivity> {
    public static void injectRepository(ProfileActivity instance, UserDao sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
