/*
 * Room database provider for Dagger. provideDatabase is scoped @Singleton, so a component with
 * that scope builds the database once, and every DAO provider receives that same instance as its
 * argument. The DAO providers are unscoped, so they ask the database for a DAO each time one is
 * injected.
 */
package get.awaaz.live.di;

import android.app.Application;

import androidx.room.Room;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import get.awaaz.live.db.AppDatabase;
import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.HoroscopeDao;
import get.awaaz.live.db.dao.StateDao;
import get.awaaz.live.db.dao.UserDao;

/**
 * Builds the app's Room database and hands out its DAOs (called through AppDatabaseFactory and
 * the four DAO factories).
 */
@Module
public class DatabaseModule {
    /**
     * File name under the app's database directory. Changing it makes Room open a new, empty file.
     */
    static final String DATABASE_NAME = "awaaz.db";

    @Singleton
    @Provides
    public AppDatabase provideDatabase(Application application) {
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build();
    }

    @Provides
    public CategoryDao provideCategoryDao(AppDatabase database) {
        return database.categoryDao();
    }

    @Provides
    public HoroscopeDao provideHoroscopeDao(AppDatabase database) {
        return database.horoscopeDao();
    }

    @Provides
    public StateDao provideStateDao(AppDatabase database) {
        return database.stateDao();
    }

    @Provides
    public UserDao provideUserDao(AppDatabase database) {
        return database.userDao();
    }
}
