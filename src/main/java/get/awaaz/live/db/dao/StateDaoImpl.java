/*
 * Implements StateDao with Room over the `states` table. insertAll writes batches with
 * replace-on-conflict, deleteAll clears the table through one shared statement, and getStates
 * returns rows filtered by the featured flag as LiveData. Room re-queries that LiveData whenever
 * `states` changes. The featured flag is stored as 1 or 0 and read back as true for any non-zero
 * value, which is what lets getStates(true) find rows inserted with featured true. Rows are
 * rebuilt through StateEntity's five-argument constructor.
 */
package get.awaaz.live.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import get.awaaz.live.db.entity.StateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StateDaoImpl implements StateDao {
    private final RoomDatabase __db;

    /**
     * Binds id, name, featured, langId and langIsoCode to the five placeholders in that order; the
     * two text columns take NULL when their value is null.
     */
    private final EntityInsertionAdapter<StateEntity> __insertionAdapterOfStateEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStateEntity = new EntityInsertionAdapter<StateEntity>(__db) {
            @Override
            public String createQuery() {
                // A row that clashes on a primary or unique key is deleted and replaced by the new
                // one, so reinserting a state with the same key overwrites it.
                return "INSERT OR REPLACE INTO `states` (`id`,`name`,`featured`,`langId`,`langIsoCode`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StateEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                final int _tmp;
                // featured is converted to 1 or 0 because SQLite stores no boolean type; getStates
                // binds its flag the same way.
                _tmp = value.getFeatured() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, value.getLangId());
                if (value.getLangIsoCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLangIsoCode());
                }
            }
        };
        // Deletion adapter is created but never kept or used
        new EntityDeletionOrUpdateAdapter<StateEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `states` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StateEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM states";
                return _query;
            }
        };
    }

    @Override
    public Long[] insertAll(List<? extends StateEntity> states) {
        // Throws when invoked inside a suspending Room transaction, where this blocking insert is
        // not allowed.
        __db.assertNotSuspendingTransaction();
        // One transaction per call: every row of the list commits together, or an exception rolls
        // all of them back.
        __db.beginTransaction();
        try {
            // Returns boxed row ids, one per entity in list order; an empty list gives an empty
            // array.
            final Long[] _result = __insertionAdapterOfStateEntity.insertAndReturnIdsArrayBox(states);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the callable on its transaction executor; the coroutine
        // resumes with Unit after the commit.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction, inside finally, so the next deleteAll can
                    // reuse the compiled statement even if this one failed.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<StateEntity>> getStates(boolean flag) {
        // There is no ORDER BY, so the order of states in the list is not fixed by the query.
        final String _sql = "SELECT * FROM states WHERE featured = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = flag ? 1 : 0;
        // getStates(true) binds 1 and returns the featured rows; getStates(false) binds 0 and
        // returns the rest.
        _statement.bindLong(_argIndex, _tmp);
        // While the LiveData has active observers, it re-runs the query after any write to
        // `states`, including insertAll and deleteAll.
        return __db.getInvalidationTracker().createLiveData(new String[]{"states"}, false, new Callable<List<StateEntity>>() {
            @Override
            public List<StateEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
                    final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "langId");
                    final int _cursorIndexOfLangIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langIsoCode");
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
                        // Non-zero means featured: a stored 1 gives true, and 0 gives false.
                        _tmpFeatured = _tmp != 0;
                        final int _tmpLangId;
                        _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
                        final String _tmpLangIsoCode;
                        _tmpLangIsoCode = _cursor.getString(_cursorIndexOfLangIsoCode);
                        // Positional constructor call; the arguments follow the same column order
                        // as the insert.
                        _item = new StateEntity(_tmpId,_tmpName,_tmpFeatured,_tmpLangId,_tmpLangIsoCode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query, with its bound flag, to Room once the callable is
                // garbage collected.
                _statement.release();
            }
        });
    }
}
