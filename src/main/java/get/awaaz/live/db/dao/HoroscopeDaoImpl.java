/*
 * Implements HoroscopeDao with Room over the `horoscope` table. A replace-on-conflict insert
 * writes batches, a shared DELETE clears the table, and getHoroscopes returns every row as
 * LiveData. Room re-runs that query after each change to the table. All three go through the
 * RoomDatabase given to the constructor. Rows are read back through the five-argument
 * HoroscopeEntity constructor rather than setters, so the column values are collected first and
 * the object is built last.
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

import get.awaaz.live.db.entity.HoroscopeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HoroscopeDaoImpl implements HoroscopeDao {
    private final RoomDatabase __db;

    /**
     * Its bind fills the five placeholders in the INSERT's column order; name, preview and
     * original are bound as NULL when the entity's value is null.
     */
    private final EntityInsertionAdapter<HoroscopeEntity> __insertionAdapterOfHoroscopeEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HoroscopeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHoroscopeEntity = new EntityInsertionAdapter<HoroscopeEntity>(__db) {
            @Override
            public String createQuery() {
                // A new row that clashes with an existing one on a primary or unique key replaces
                // it instead of failing the insert.
                return "INSERT OR REPLACE INTO `horoscope` (`id`,`name`,`startTime`,`preview`,`original`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HoroscopeEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // startTime is bound as a number and has no null case.
                stmt.bindLong(3, value.getStartTime());
                if (value.getPreview() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPreview());
                }
                if (value.getOriginal() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOriginal());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM horoscope";
                return _query;
            }
        };
    }

    @Override
    public Long[] insertAll(List<HoroscopeEntity> horoscopes) {
        __db.assertNotSuspendingTransaction();
        // The whole batch commits or rolls back together: an exception skips
        // setTransactionSuccessful, and endTransaction then undoes every insert of this call.
        __db.beginTransaction();
        try {
            // One boxed row id per entity, in list order; an empty list gives an empty array.
            final Long[] _result = __insertionAdapterOfHoroscopeEntity.insertAndReturnIdsArrayBox(horoscopes);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction executor; the coroutine resumes
        // with Unit after the commit.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement comes from the shared slot and goes back in finally after the
                // transaction ends, even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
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
    public LiveData<List<HoroscopeEntity>> getHoroscopes() {
        // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
        final String _sql = "SELECT * FROM horoscope";
        // Has zero argument slots and is released to the pool only by finalize, when the callable
        // is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes `horoscope`, so insertAll and deleteAll make active observers receive a fresh
        // list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"horoscope"}, false, new Callable<List<HoroscopeEntity>>() {
            @Override
            public List<HoroscopeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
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
                        // The arguments are positional and follow the order id, name, startTime,
                        // preview, original.
                        _item = new HoroscopeEntity(_tmpId,_tmpName,_tmpStartTime,_tmpPreview,_tmpOriginal);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failed row mapping still frees the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
