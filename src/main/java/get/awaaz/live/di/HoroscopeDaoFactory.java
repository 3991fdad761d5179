/*
 * Supplies a HoroscopeDao to Dagger. get() pulls an AppDatabase from databaseProvider and hands
 * it, with the DatabaseModule, to provideDao, which calls provideHoroscopeDao.
 */
package get.awaaz.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import get.awaaz.live.db.AppDatabase;
import get.awaaz.live.db.dao.HoroscopeDao;
import javax.inject.Provider;

public final class HoroscopeDaoFactory implements Factory<HoroscopeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public HoroscopeDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HoroscopeDao get() {
    // The database is resolved as an argument before the module method runs, so a failure in
    // databaseProvider surfaces here.
    return provideDao(module, databaseProvider.get());
  }

  public static HoroscopeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new HoroscopeDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module is turned into a NullPointerException with the message below.
   */
  public static HoroscopeDao provideDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideHoroscopeDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
