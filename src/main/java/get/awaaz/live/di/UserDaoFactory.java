/*
 * Supplies a UserDao to Dagger by taking an AppDatabase from databaseProvider and asking
 * DatabaseModule.provideUserDao for the DAO, then rejecting null.
 */
package get.awaaz.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import get.awaaz.live.db.AppDatabase;
import get.awaaz.live.db.dao.UserDao;
import javax.inject.Provider;

public final class UserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public UserDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // Delegates to the static provideDao so that the instance and static paths apply the same
    // check.
    return provideDao(module, databaseProvider.get());
  }

  public static UserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new UserDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module becomes a NullPointerException with the message below.
   */
  public static UserDao provideDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
