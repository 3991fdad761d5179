/*
 * Implements UserDao with Room over the `users` table. insertUser writes one User with
 * replace-on-conflict and returns its row id, and deleteAll empties the table through a shared
 * statement. getUser exposes a single User as LiveData, reading only the first row the query
 * yields and emitting null while the table is empty. As a result, only one user is ever exposed,
 * even if several rows exist. All writes run in transactions on the RoomDatabase given to the
 * constructor, and each committed write makes Room re-run getUser for active observers.
 */
package get.awaaz.live.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import get.awaaz.live.db.entity.User;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserDaoImpl implements UserDao {
    private final RoomDatabase __db;

    /**
     * Binds eleven columns in the INSERT's order. The eight text fields take NULL when their value
     * is null, while age, cityId and stateId are always bound as numbers.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites an existing row only when the new one clashes with it on a
                // primary or unique key; otherwise the insert adds a row.
                return "INSERT OR REPLACE INTO `users` (`firstName`,`lastName`,`age`,`gender`,`profileImageUrl`,`phoneNumber`,`cityId`,`cityName`,`stateId`,`stateName`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getFirstName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastName());
                }
                stmt.bindLong(3, value.getAge());
                if (value.getGender() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGender());
                }
                if (value.getProfileImageUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProfileImageUrl());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhoneNumber());
                }
                stmt.bindLong(7, value.getCityId());
                if (value.getCityName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCityName());
                }
                stmt.bindLong(9, value.getStateId());
                if (value.getStateName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStateName());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCountryCode());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM users";
                return _query;
            }
        };
    }

    @Override
    public long insertUser(User user) {
        // Throws when invoked inside a suspending Room transaction, where this blocking insert may
        // not run.
        __db.assertNotSuspendingTransaction();
        // The single insert is wrapped in a transaction, so a failure is rolled back by
        // endTransaction running without setTransactionSuccessful.
        __db.beginTransaction();
        try {
            // Returns the rowid SQLite assigns to the written row.
            final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction executor; the caller suspends until
        // the delete commits and then resumes with Unit.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquire and release bracket the transaction, and release sits in finally so the
                // shared statement is returned even on failure.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Once this commits, getUser's observers receive null because the table is
                    // empty.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<User> getUser() {
        // There is no ORDER BY, so when the table holds more than one row, the row moveToFirst
        // lands on is not fixed by the query.
        final String _sql = "SELECT * FROM users";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes `users`, so insertUser and deleteAll trigger a re-query and a new value for
        // active observers.
        return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
                    final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final User _result;
                    // Only the first row is mapped: with rows for two users the LiveData still
                    // emits one User, and with no rows it emits null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpFirstName;
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        final int _tmpAge;
                        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        final String _tmpGender;
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                        final String _tmpProfileImageUrl;
                        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
                        final String _tmpPhoneNumber;
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        final int _tmpCityId;
                        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                        final String _tmpCityName;
                        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        final int _tmpStateId;
                        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
                        final String _tmpStateName;
                        _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        // Positional constructor call; the eleven values follow the column order
                        // used by the insert.
                        _result = new User(_tmpFirstName,_tmpLastName,_tmpAge,_tmpGender,_tmpProfileImageUrl,_tmpPhoneNumber,_tmpCityId,_tmpCityName,_tmpStateId,_tmpStateName,_tmpCountryCode);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even if reading a column throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the pooled query back to Room when the callable is garbage collected.
                _statement.release();
            }
        });
    }
}
