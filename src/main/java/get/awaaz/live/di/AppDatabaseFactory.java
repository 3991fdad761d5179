/*
 * Supplies an AppDatabase to Dagger. get() takes the Application from its provider and passes it,
 * with the DatabaseModule, to the static provideDatabase. That method returns whatever the module
 * builds, but only after checking that the result is not null.
 */
package get.awaaz.live.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import get.awaaz.live.db.AppDatabase;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public AppDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, applicationProvider.get());
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new AppDatabaseFactory(module, applicationProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below, so
   * neither path ever hands out a null database.
   */
  public static AppDatabase provideDatabase(DatabaseModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
