/*
 * Carries out the SearchTagDao contract against a RoomDatabase. The constructor builds one
 * reusable statement for each kind of write: insert, delete by id, update by id, and delete all.
 * Each write method wraps its statement in a transaction that commits only if no exception
 * escapes. The two reads bind their SQL at call time but run it only when the returned Maybe or
 * Single is subscribed, mapping cursor rows into new SearchTagModel objects through their setters.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SearchTagDaoImpl implements SearchTagDao {
  private final RoomDatabase database;

  /**
   * Shared by insert and insertList, so both run the same INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  /**
   * Targets the row whose id equals the model's id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SearchTagDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SearchTagModel>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint is removed and the new row
        // written, so re-inserting an existing tag overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `search_tag_table`(`id`,`keyword`,`sort`,`create_time`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTagModel value) {
        // Placeholders are 1-based and follow the column list above: id, keyword, sort,
        // create_time, update_time; null strings must go through bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        // sort is an int widened to long for binding; the two times are bound as longs.
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SearchTagModel>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed model do not affect what
        // is deleted.
        return "DELETE FROM `search_tag_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTagModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchTagModel>(database) {
      @Override
      public String createQuery() {
        // Placeholder 6 is the WHERE id, so id is bound twice: a model with id "a" rewrites every
        // column of the row whose id is "a".
        return "UPDATE OR REPLACE `search_tag_table` SET `id` = ?,`keyword` = ?,`sort` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTagModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getUpdateTime());
        // A null id binds NULL here, and id = NULL is never true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_tag_table";
        return _query;
      }
    };
  }

  @Override
  public void update(SearchTagModel tag) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // update back.
    database.beginTransaction();
    try {
      updateAdapter.handle(tag);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Maybe<List<SearchTagModel>> getAllTags() {
    final String _sql = "SELECT * FROM search_tag_table ORDER BY update_time DESC";
    // The query is acquired when getAllTags is called, but the SQL runs only inside call, once per
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SearchTagModel>>() {
      @Override
      public List<SearchTagModel> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          // Column positions are looked up once before the loop; a missing column throws before
          // any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          // Pre-sizing to the row count avoids regrowth; an empty table yields an empty list,
          // never null, so the Maybe always emits a value rather than completing empty.
          final List<SearchTagModel> _result = new ArrayList<SearchTagModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchTagModel _item;
            _item = new SearchTagModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            _item.setKeyword(_tmpKeyword);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void delete(SearchTagModel... tags) {
    database.beginTransaction();
    try {
      // All given tags are deleted in one transaction, so either every delete commits or none
      // does.
      deleteAdapter.handleMultiple(tags);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<SearchTagModel> getByKeyword(String keyword) {
    final String _sql = "SELECT * FROM search_tag_table WHERE keyword=?";
    // One argument slot is reserved, and binding happens now, so the keyword is fixed for every
    // later subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      // A null keyword binds NULL, and keyword = NULL matches no row, so such a lookup always ends
      // in the empty-result error below.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return Single.fromCallable(new Callable<SearchTagModel>() {
      @Override
      public SearchTagModel call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final SearchTagModel _result;
          // Only the first matching row is mapped; any further rows with the same keyword are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new SearchTagModel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            _result.setKeyword(_tmpKeyword);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result.setSort(_tmpSort);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
          } else {
            _result = null;
          }
          if(_result == null) {
            // Single cannot carry null, so no match is reported as an EmptyResultSetException
            // error that includes the SQL text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(SearchTagModel... tags) {
    database.beginTransaction();
    try {
      // One transaction covers the whole array, so a failing row rolls back the rows written
      // before it.
      insertAdapter.insert(tags);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertList(List<SearchTagModel> tags) {
    database.beginTransaction();
    try {
      // Same statement and rollback rule as insert, taking a List instead of varargs.
      insertAdapter.insert(tags);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released only after it ends, so
    // it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
