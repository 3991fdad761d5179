/*
 * Implements CategoryDao with Room over the `categories` table. Rows go in through a
 * replace-on-conflict insert adapter, and one shared DELETE statement wipes them. They come back
 * out as LiveData lists that Room re-queries whenever the table changes. Writes and reads all go
 * through the RoomDatabase passed to the constructor, which also owns the transactions each write
 * opens. Booleans are stored as the integers 1 and 0 and read back as true for any non-zero value,
 * so a row that insertAll writes with isActive true matches getCategories(true).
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

import get.awaaz.live.db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Database handle shared by every write, query and change observer in this class.
     */
    private final RoomDatabase __db;

    /**
     * Its bind fills the six placeholders in the INSERT's column order, so the order of the bind
     * calls has to match the column list in the SQL text.
     */
    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

    /**
     * Shared so that repeated deleteAll calls reuse one compiled DELETE when it is free; each use
     * is an acquire paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any existing row that clashes with the new one on a primary
                // or unique key and then writes the new row, so reinserting a category with the
                // same key overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `categories` (`id`,`url`,`categoryName`,`position`,`isActive`,`isFollowing`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
                stmt.bindLong(1, value.getId());
                // The text columns get an explicit NULL bind when url or categoryName is null,
                // while id and position are always bound as numbers.
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryName());
                }
                stmt.bindLong(4, value.getPosition());
                final int _tmp;
                // SQLite has no boolean type, so isActive is stored as 1 or 0; the queries below
                // bind their flags the same way so that equality matches.
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isFollowing() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
            }
        };
        // Deletion adapter is created but never kept or used
        new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `categories` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Removes every row, since the statement has no WHERE clause.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM categories";
                return _query;
            }
        };
    }

    @Override
    public Long[] insertAll(List<? extends CategoryEntity> categories) {
        // Throws IllegalStateException when invoked inside a suspending Room transaction, where a
        // blocking call like this one is not allowed.
        __db.assertNotSuspendingTransaction();
        // All rows are written in one transaction: if any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of this call.
        __db.beginTransaction();
        try {
            // Returns one boxed row id per entity, in list order; an empty list yields an empty
            // array after an empty commit.
            final Long[] _result = __insertionAdapterOfCategoryEntity.insertAndReturnIdsArrayBox(categories);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable on its transaction executor; the coroutine
        // suspends and resumes with Unit once the delete commits.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction begins and released in finally after it ends, so
                // the shared statement is handed back even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded; on an empty table the call simply
                    // deletes nothing.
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
    public LiveData<List<CategoryEntity>> getCategories(boolean flag) {
        // Only isActive is filtered. Rows come back sorted by position ascending, and rows with
        // equal positions have no order fixed by the query.
        final String _sql = "SELECT * FROM categories WHERE isActive =? ORDER BY position";
        // Pooled query object with one argument slot; it goes back to the pool only in finalize
        // below, when the LiveData's callable is garbage collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = flag ? 1 : 0;
        // The flag is bound as 1 or 0: getCategories(true) selects rows stored with isActive 1,
        // and getCategories(false) selects those stored with 0.
        _statement.bindLong(_argIndex, _tmp);
        // The callable runs when the LiveData gains an active observer and again after any write
        // to `categories` invalidates it, so insertAll and deleteAll push fresh lists to
        // observers. The false argument means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up once per run; a missing column throws
                    // IllegalArgumentException rather than mapping the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    // Presized to the row count; an empty result returns an empty list, never
                    // null.
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        _item = new CategoryEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setCategoryName(_tmpCategoryName);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        final boolean _tmpIsActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                        // Any non-zero stored value reads as true: for example, 1 gives true and 0
                        // gives false.
                        _tmpIsActive = _tmp != 0;
                        _item.setActive(_tmpIsActive);
                        final boolean _tmpIsFollowing;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        _tmpIsFollowing = _tmp_1 != 0;
                        _item.setFollowing(_tmpIsFollowing);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even if mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<CategoryEntity>> getFilteredCategories(boolean flag, boolean followingFlag) {
        // Both flags must match: getFilteredCategories(true, false) returns rows with isActive 1
        // and isFollowing 0, ordered by position.
        final String _sql = "SELECT * FROM categories WHERE isActive =? AND isFollowing =? ORDER BY position";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // _tmp is reused for both flags, but each value is bound before it is overwritten, so slot
        // 1 holds flag and slot 2 holds followingFlag.
        int _tmp = flag ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _tmp = followingFlag ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        return __db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                // The row mapping below is the same as in getCategories; only the WHERE clause
                // differs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        _item = new CategoryEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setCategoryName(_tmpCategoryName);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        final boolean _tmpIsActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp != 0;
                        _item.setActive(_tmpIsActive);
                        final boolean _tmpIsFollowing;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        _tmpIsFollowing = _tmp_1 != 0;
                        _item.setFollowing(_tmpIsFollowing);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query, with both bound flags, to Room once this callable is
                // garbage collected.
                _statement.release();
            }
        });
    }
}
