/*
 * Supplies a StateDao to Dagger. get() fetches the AppDatabase from databaseProvider and routes it
 * through the static provideDao, which asks DatabaseModule.provideStateDao and checks the result.
 */
package get.awaaz.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import get.awaaz.live.db.AppDatabase;
import get.awaaz.live.db.dao.StateDao;
import javax.inject.Provider;

public final class StateDaoFactory implements Factory<StateDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public StateDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StateDao get() {
    // Each call re-queries databaseProvider; nothing is stored between calls apart from the two
    // constructor arguments.
    return provideDao(module, databaseProvider.get());
  }

  public static StateDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new StateDaoFactory(module, databaseProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module yields null.
   */
  public static StateDao provideDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideStateDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
