/*
 * Hand-written Room DAO that maps HistoryModel to the ten columns of look_history_table and back.
 * Writes go through an insertion adapter, an update adapter or two shared delete statements, each
 * wrapped in begin, setTransactionSuccessful and end, so a failure rolls back. Reads build a
 * RoomSQLiteQuery and turn cursor rows into models through readRows. queryByTarget and getAll run
 * only when subscribed; the writes and getCount run on the calling thread.
 */
package com.lanvovo.dashi.service.collect.persistence;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation backed by look_history_table, in the style of the other DAO
 * implementations; every write runs inside its own transaction.
 */
@SuppressWarnings("unchecked")
public final class LookHistoryDaoImpl implements HistoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public LookHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<HistoryModel>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0. INSERT OR REPLACE makes a model
        // whose id already exists overwrite that row.
        return "INSERT OR REPLACE INTO `look_history_table`(`id`,`title`,`content`,`covers`,`target_id`,`func_type`,`global_type`,`userInfo`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
        bindColumns(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryModel>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `look_history_table` SET `id` = ?,`title` = ?,`content` = ?,`covers` = ?,`target_id` = ?,`func_type` = ?,`global_type` = ?,`userInfo` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
        bindColumns(stmt, value);
        // Index 11 is the WHERE id. With id 5, both the SET id and the WHERE get 5, so the row
        // keeps its key.
        stmt.bindLong(11, value.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "delete from look_history_table WHERE id=?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "delete from look_history_table";
      }
    };
  }

  /**
   * Indexes 1 to 10 follow the column list of both the insert and the update query. Adding a
   * column means changing both strings and this method together.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, HistoryModel value) {
    stmt.bindLong(1, value.getId());
    bindString(stmt, 2, value.getTitle());
    bindString(stmt, 3, value.getContent());
    bindString(stmt, 4, value.getCovers());
    bindString(stmt, 5, value.getTargetId());
    bindString(stmt, 6, value.getFuncType());
    bindString(stmt, 7, value.getGlobalType());
    bindString(stmt, 8, value.getUserInfo());
    stmt.bindLong(9, value.getCreateTime());
    stmt.bindLong(10, value.getUpdateTime());
  }

  /**
   * SupportSQLiteStatement.bindString does not accept null, so null fields are bound as SQL NULL
   * here.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Column indexes are looked up by name once, and getColumnIndexOrThrow throws if the result
   * lacks one. The loop stops at limit rows: with limit 1 and three matching rows, only the first
   * is read.
   */
  private static List<HistoryModel> readRows(Cursor cursor, int limit) {
    final int idIndex = cursor.getColumnIndexOrThrow("id");
    final int titleIndex = cursor.getColumnIndexOrThrow("title");
    final int contentIndex = cursor.getColumnIndexOrThrow("content");
    final int coversIndex = cursor.getColumnIndexOrThrow("covers");
    final int targetIdIndex = cursor.getColumnIndexOrThrow("target_id");
    final int funcTypeIndex = cursor.getColumnIndexOrThrow("func_type");
    final int globalTypeIndex = cursor.getColumnIndexOrThrow("global_type");
    final int userInfoIndex = cursor.getColumnIndexOrThrow("userInfo");
    final int createTimeIndex = cursor.getColumnIndexOrThrow("create_time");
    final int updateTimeIndex = cursor.getColumnIndexOrThrow("update_time");
    final List<HistoryModel> result = new ArrayList<HistoryModel>(cursor.getCount());
    while (result.size() < limit && cursor.moveToNext()) {
      final HistoryModel item = new HistoryModel();
      item.setId(cursor.getLong(idIndex));
      item.setTitle(cursor.getString(titleIndex));
      item.setContent(cursor.getString(contentIndex));
      item.setCovers(cursor.getString(coversIndex));
      item.setTargetId(cursor.getString(targetIdIndex));
      item.setFuncType(cursor.getString(funcTypeIndex));
      item.setGlobalType(cursor.getString(globalTypeIndex));
      item.setUserInfo(cursor.getString(userInfoIndex));
      item.setCreateTime(cursor.getLong(createTimeIndex));
      item.setUpdateTime(cursor.getLong(updateTimeIndex));
      result.add(item);
    }
    return result;
  }

  @Override
  public void insert(HistoryModel... collects) {
    database.beginTransaction();
    try {
      insertAdapter.insert(collects);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<HistoryModel> queryByTarget(String id, String gtype, String ftype) {
    final String _sql = "SELECT * FROM look_history_table WHERE target_id=? AND global_type=? AND func_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments bind in the order target_id, global_type, func_type. A null is bound as NULL, and
    // since "= NULL" never matches in SQL, a null argument always ends in EmptyResultSetException.
    String[] args = {id, gtype, ftype};
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    // The statement is bound once, outside the callable, and reused by every subscription. It
    // returns to the pool only when the callable is finalized.
    return Single.fromCallable(new Callable<HistoryModel>() {
      @Override
      public HistoryModel call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          List<HistoryModel> rows = readRows(_cursor, 1);
          // Single cannot emit null, so no match is reported as an EmptyResultSetException.
          if (rows.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return rows.get(0);
        } finally {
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
  public void update2(HistoryModel collect) {
    database.beginTransaction();
    try {
      // handle runs the UPDATE for this model's id. When no row has that id, nothing changes and
      // no error is raised.
      updateAdapter.handle(collect);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(long id) {
    // The statement is released in finally, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<HistoryModel> collect) {
    database.beginTransaction();
    try {
      // Uses the same adapter as insert, so the list follows the same zero-id and replace rules,
      // in one transaction for the whole list.
      insertAdapter.insert(collect);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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

  @Override
  public Flowable<List<HistoryModel>> getAll() {
    final String _sql = "SELECT * FROM look_history_table ORDER BY id DESC";
    // fromCallable emits one list, newest id first, and then completes. Later writes do not
    // trigger a new emission, so callers must subscribe again to refresh.
    return Flowable.fromCallable(new Callable<List<HistoryModel>>() {
      @Override
      public List<HistoryModel> call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
          return readRows(_cursor, Integer.MAX_VALUE);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public long getCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM look_history_table", 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // count(*) always yields one row, so the 0 fallback only guards an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
