/*
 * Sets up the SQLite database behind AppDatabase. On first open, the open helper creates the four
 * tables and Room's master table holding the identity hash; on each open, it hands the database to
 * the base class and starts the invalidation tracker. TABLES is shared by dropping, clearing and
 * the tracker, so a new table belongs both there and in createAllTables. Each DAO getter builds
 * its implementation once per database instance, on first use.
 */
package get.awaaz.live.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import get.awaaz.live.db.dao.CategoryDao;
import get.awaaz.live.db.dao.CategoryDaoImpl;
import get.awaaz.live.db.dao.HoroscopeDao;
import get.awaaz.live.db.dao.HoroscopeDaoImpl;
import get.awaaz.live.db.dao.StateDao;
import get.awaaz.live.db.dao.StateDaoImpl;
import get.awaaz.live.db.dao.UserDao;
import get.awaaz.live.db.dao.UserDaoImpl;

/**
 * What Room's annotation processor makes for AppDatabase (Room.databaseBuilder finds it by name):
 * the schema of the four entities, and the tree's DAO implementations, one of each per database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * createAllTables writes this into the master table, and it is also passed to RoomOpenHelper
     * as both the identity hash and the legacy hash.
     */
    private static final String IDENTITY_HASH = "awaaz-schema-1";

    /**
     * These names are spliced into the DROP and DELETE statements and watched by the tracker, so
     * each must match a CREATE TABLE name exactly.
     */
    private static final String[] TABLES = {"categories", "horoscope", "states", "users"};

    /**
     * Volatile, so a thread that skips the synchronized block still sees a fully constructed DAO.
     */
    private volatile CategoryDao _categoryDao;

    private volatile HoroscopeDao _horoscopeDao;

    private volatile StateDao _stateDao;

    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version number.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `url` TEXT, `categoryName` TEXT, `position` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `preview` TEXT NOT NULL, `original` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `featured` INTEGER NOT NULL, `langId` INTEGER NOT NULL, `langIsoCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Rows are keyed by phoneNumber, so a second user with the same number conflicts
                // with the first instead of adding a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` TEXT NOT NULL, `profileImageUrl` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `cityId` INTEGER NOT NULL, `cityName` TEXT NOT NULL, `stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`phoneNumber`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Runs after the master table exists, since it inserts into it.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The base class's database reference is set before the tracker is initialised on
                // the same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every schema is reported valid here, so opening checks no columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables or views; the tracker watches only the four tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction: if any throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls back, leaving every table as it was.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public CategoryDao categoryDao() {
        // The unlocked check skips locking once the DAO exists. The check repeated inside the lock
        // stops two threads that both saw null from building two instances. The other three
        // getters follow the same pattern.
        if (_categoryDao == null) {
            synchronized (this) {
                if (_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
            }
        }
        return _categoryDao;
    }

    @Override
    public HoroscopeDao horoscopeDao() {
        if (_horoscopeDao == null) {
            synchronized (this) {
                if (_horoscopeDao == null) {
                    _horoscopeDao = new HoroscopeDaoImpl(this);
                }
            }
        }
        return _horoscopeDao;
    }

    @Override
    public StateDao stateDao() {
        if (_stateDao == null) {
            synchronized (this) {
                if (_stateDao == null) {
                    _stateDao = new StateDaoImpl(this);
                }
            }
        }
        return _stateDao;
    }

    @Override
    public UserDao userDao() {
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
            }
        }
        return _userDao;
    }
}
