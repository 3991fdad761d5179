package get.awaaz.live.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.e_2;
import androidx.room.l_2;
import androidx.room.o;
import androidx.room.s;
import androidx.room.w.b;
import androidx.room.w.c;
import androidx.sqlite.db.f_2;

import get.awaaz.live.db.entity.User;

import java.util.concurrent.Callable;

import k.t;

/**
 * Stores and observes one User in the `users` table. Only the first row ever read is returned.
 */
public final class UserDaoImpl implements UserDao {
    private final l_2 __db;

    private final e_2<User> __insertionAdapterOfUser;

    private final s __preparedStmtOfDeleteAll;

    public UserDaoImpl(l_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new e_2<User>(__db) {
            @Override
            public String c() {
                // Eleven columns are bound 1 to 11 in this order. age, cityId and stateId are
                // always bound as numbers, and the other columns may be null and take their own
                // branch.
                return "INSERT OR REPLACE INTO `users` (`firstName`,`lastName`,`age`,`gender`,`profileImageUrl`,`phoneNumber`,`cityId`,`cityName`,`stateId`,`stateName`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, User value) {
                if (value.getFirstName() == null) {
                    stmt.b(1);
                } else {
                    stmt.a(1, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.getLastName());
                }
                // age sits between the two name strings and gender, so it uses position 3.
                // Shifting any column here shifts all the indexes after it.
                stmt.a(3, value.getAge());
                if (value.getGender() == null) {
                    stmt.b(4);
                } else {
                    stmt.a(4, value.getGender());
                }
                if (value.getProfileImageUrl() == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.getProfileImageUrl());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.b(6);
                } else {
                    stmt.a(6, value.getPhoneNumber());
                }
                stmt.a(7, value.getCityId());
                if (value.getCityName() == null) {
                    stmt.b(8);
                } else {
                    stmt.a(8, value.getCityName());
                }
                stmt.a(9, value.getStateId());
                if (value.getStateName() == null) {
                    stmt.b(10);
                } else {
                    stmt.a(10, value.getStateName());
                }
                if (value.getCountryCode() == null) {
                    stmt.b(11);
                } else {
                    stmt.a(11, value.getCountryCode());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new s(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM users";
                return _query;
            }
        };
    }

    @Override
    public long insertUser(User user) {
        // The single insert sits between paired calls, with the closing call in finally so it runs
        // even if the insert throws.
        __db.b();
        __db.c();
        try {
            final long _result = __insertionAdapterOfUser.a(user);
            __db.n();
            return _result;
        } finally {
            __db.e();
        }
    }

    @Override
    public Object deleteAll(k.x.c<? super t> continuation) {
        return androidx.room.a.a(__db, true, new Callable<t>() {
            @Override
            public t call() throws Exception {
                // The delete removes every stored user. Both calls in finally run even if it
                // throws, and _stmt is handed back to __preparedStmtOfDeleteAll.
                final f_2 _stmt = __preparedStmtOfDeleteAll.a();
                __db.c();
                try {
                    _stmt.y();
                    __db.n();
                    return t.a;
                } finally {
                    __db.e();
                    __preparedStmtOfDeleteAll.a(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<User> getUser() {
        // There is no WHERE or ORDER BY. If more than one row is stored, the query does not fix
        // which one becomes the user.
        final String _sql = "SELECT * FROM users";
        final o _statement = o.b(_sql, 0);
        return __db.h().a(new String[]{"users"}, false, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = c.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFirstName = b.a(_cursor, "firstName");
                    final int _cursorIndexOfLastName = b.a(_cursor, "lastName");
                    final int _cursorIndexOfAge = b.a(_cursor, "age");
                    final int _cursorIndexOfGender = b.a(_cursor, "gender");
                    final int _cursorIndexOfProfileImageUrl = b.a(_cursor, "profileImageUrl");
                    final int _cursorIndexOfPhoneNumber = b.a(_cursor, "phoneNumber");
                    final int _cursorIndexOfCityId = b.a(_cursor, "cityId");
                    final int _cursorIndexOfCityName = b.a(_cursor, "cityName");
                    final int _cursorIndexOfStateId = b.a(_cursor, "stateId");
                    final int _cursorIndexOfStateName = b.a(_cursor, "stateName");
                    final int _cursorIndexOfCountryCode = b.a(_cursor, "countryCode");
                    final User _result;
                    // Only the first row is read. An empty table yields null, so observers of
                    // getUser must handle a null User.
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
                        // The argument order is firstName, lastName, age, gender, profileImageUrl,
                        // phoneNumber, cityId, cityName, stateId, stateName, countryCode. Many of
                        // these arguments are Strings, so a swap would still compile.
                        _result = new User(_tmpFirstName,_tmpLastName,_tmpAge,_tmpGender,_tmpProfileImageUrl,_tmpPhoneNumber,_tmpCityId,_tmpCityName,_tmpStateId,_tmpStateName,_tmpCountryCode);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // _statement is shared by every run of this query, so it is handed back only when
                // the callable is collected.
                _statement.b();
            }
        });
    }
}
