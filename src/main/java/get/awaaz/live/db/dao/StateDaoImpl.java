package get.awaaz.live.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.d_2;
import androidx.room.e_2;
import androidx.room.l_2;
import androidx.room.o;
import androidx.room.s;
import androidx.room.w.b;
import androidx.room.w.c;
import androidx.sqlite.db.f_2;

import get.awaaz.live.db.entity.StateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.t;

/**
 * Reads and writes the `states` table. Rows are built through the StateEntity constructor, whose
 * argument order must match the fields read below.
 */
public final class StateDaoImpl implements StateDao {
    private final l_2 __db;

    private final e_2<StateEntity> __insertionAdapterOfStateEntity;

    private final s __preparedStmtOfDeleteAll;

    public StateDaoImpl(l_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfStateEntity = new e_2<StateEntity>(__db) {
            @Override
            public String c() {
                // OR REPLACE makes a key clash overwrite the stored state instead of failing.
                return "INSERT OR REPLACE INTO `states` (`id`,`name`,`featured`,`langId`,`langIsoCode`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, StateEntity value) {
                stmt.a(1, value.getId());
                if (value.getName() == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.getName());
                }
                final int _tmp;
                // featured is stored as 1 or 0. getStates binds its flag the same way, and on
                // reading, any non-zero value counts as featured.
                _tmp = value.getFeatured() ? 1 : 0;
                stmt.a(3, _tmp);
                // langId is always bound as a number. name and langIsoCode may be null and take
                // their own branch.
                stmt.a(4, value.getLangId());
                if (value.getLangIsoCode() == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.getLangIsoCode());
                }
            }
        };
        // Deletion adapter is created but never kept or used
        new d_2<StateEntity>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `states` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new s(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM states";
                return _query;
            }
        };
    }

    @Override
    public Long[] insertAll(List<? extends StateEntity> states) {
        // The closing call is in finally, so it runs even if inserting one of the states throws.
        __db.b();
        __db.c();
        try {
            final Long[] _result = __insertionAdapterOfStateEntity.a(states);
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
    public LiveData<List<StateEntity>> getStates(boolean flag) {
        // There is no ORDER BY, so featured or non-featured states come back in no fixed order.
        final String _sql = "SELECT * FROM states WHERE featured = ?";
        final o _statement = o.b(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = flag ? 1 : 0;
        _statement.a(_argIndex, _tmp);
        return __db.h().a(new String[]{"states"}, false, new Callable<List<StateEntity>>() {
            @Override
            public List<StateEntity> call() throws Exception {
                final Cursor _cursor = c.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b.a(_cursor, "id");
                    final int _cursorIndexOfName = b.a(_cursor, "name");
                    final int _cursorIndexOfFeatured = b.a(_cursor, "featured");
                    final int _cursorIndexOfLangId = b.a(_cursor, "langId");
                    final int _cursorIndexOfLangIsoCode = b.a(_cursor, "langIsoCode");
                    // A query that matches nothing gives an empty list, never null.
                    final List<StateEntity> _result = new ArrayList<StateEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StateEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final boolean _tmpFeatured;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
                        _tmpFeatured = _tmp != 0;
                        final int _tmpLangId;
                        _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
                        final String _tmpLangIsoCode;
                        _tmpLangIsoCode = _cursor.getString(_cursorIndexOfLangIsoCode);
                        // The argument order is id, name, featured, langId, langIsoCode.
                        _item = new StateEntity(_tmpId,_tmpName,_tmpFeatured,_tmpLangId,_tmpLangIsoCode);
                        _result.add(_item);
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
