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

import get.awaaz.live.db.entity.HoroscopeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.t;

/**
 * Reads and writes the `horoscope` table. Rows are built through the HoroscopeEntity constructor,
 * so the argument order there must match the fields read.
 */
public final class HoroscopeDaoImpl implements HoroscopeDao {
    private final l_2 __db;

    private final e_2<HoroscopeEntity> __insertionAdapterOfHoroscopeEntity;

    private final s __preparedStmtOfDeleteAll;

    public HoroscopeDaoImpl(l_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfHoroscopeEntity = new e_2<HoroscopeEntity>(__db) {
            @Override
            public String c() {
                // OR REPLACE makes a key clash overwrite the stored horoscope instead of failing.
                return "INSERT OR REPLACE INTO `horoscope` (`id`,`name`,`startTime`,`preview`,`original`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, HoroscopeEntity value) {
                // Positions 1 to 5 follow the column list above. name, preview and original may be
                // null and take their own branch, while id and startTime are always bound as
                // numbers.
                stmt.a(1, value.getId());
                if (value.getName() == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.getName());
                }
                stmt.a(3, value.getStartTime());
                if (value.getPreview() == null) {
                    stmt.b(4);
                } else {
                    stmt.a(4, value.getPreview());
                }
                if (value.getOriginal() == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.getOriginal());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new s(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM horoscope";
                return _query;
            }
        };
    }

    @Override
    public Long[] insertAll(List<HoroscopeEntity> horoscopes) {
        // The closing call is in finally, so it runs even if inserting one element of horoscopes
        // throws.
        __db.b();
        __db.c();
        try {
            final Long[] _result = __insertionAdapterOfHoroscopeEntity.a(horoscopes);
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
                // Both calls in the finally below run even if the delete throws, and _stmt is
                // handed back to the object that produced it.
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
    public LiveData<List<HoroscopeEntity>> getHoroscopes() {
        // There is no WHERE or ORDER BY. Every row is returned, in whatever order SQLite yields
        // them.
        final String _sql = "SELECT * FROM horoscope";
        final o _statement = o.b(_sql, 0);
        return __db.h().a(new String[]{"horoscope"}, false, new Callable<List<HoroscopeEntity>>() {
            @Override
            public List<HoroscopeEntity> call() throws Exception {
                final Cursor _cursor = c.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b.a(_cursor, "id");
                    final int _cursorIndexOfName = b.a(_cursor, "name");
                    final int _cursorIndexOfStartTime = b.a(_cursor, "startTime");
                    final int _cursorIndexOfPreview = b.a(_cursor, "preview");
                    final int _cursorIndexOfOriginal = b.a(_cursor, "original");
                    // An empty table gives an empty list, never null.
                    final List<HoroscopeEntity> _result = new ArrayList<HoroscopeEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HoroscopeEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpStartTime;
                        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                        final String _tmpPreview;
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        final String _tmpOriginal;
                        _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                        // The argument order is id, name, startTime, preview, original. Swapping
                        // two of the String arguments would still compile but would mix up the
                        // fields.
                        _item = new HoroscopeEntity(_tmpId,_tmpName,_tmpStartTime,_tmpPreview,_tmpOriginal);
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
