/*
 * Assigns a UserDao to a ProfileFragment field via one static setter, overwriting any earlier
 * value.
 */
package get.awaaz.live.views.fragments.profile;

import get.awaaz.live.db.dao.UserDao;

public final class ProfileFragmentInjector implements g.b<ProfileFragment> {
  public static void injectUserDao(ProfileFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
