/*
 * Supplies a CategoryDao to Dagger. get() first obtains an AppDatabase from databaseProvider, then
 * asks DatabaseModule.provideCategoryDao for the DAO and rejects a null result.
 */
package get.awaaz.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import get.awaaz.live.db.AppDatabase;
import get.awaaz.live.db.dao.CategoryDao;
import javax.inject.Provider;

public final class CategoryDaoFactory implements Factory<CategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CategoryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDao get() {
    // Asks databaseProvider again on each call; whether that yields the same AppDatabase depends
    // on the provider passed in.
    return provideDao(module, databaseProvider.get());
  }

  public static CategoryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new CategoryDaoFactory(module, databaseProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static CategoryDao provideDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideCategoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
