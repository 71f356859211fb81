/*
 * Defines a Room-backed SQLite database with three tables (search tags, user info and look
 * history) and hands out one shared DAO per table. Each getter builds its DAO on first use and
 * caches it in a volatile field, so every later call on any thread gets the same object.
 * createOpenHelper gives Room a delegate holding the schema SQL, a drop routine and a structural
 * check of every table after a migration. That check throws if a migrated table does not match the
 * expected columns. clearAllTables and createInvalidationTracker name the same three tables, so a
 * table added to the schema must be added to all of these lists.
 */
package com.lanvovo.dashi.service;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvovo.dashi.service.collect.persistence.HistoryDao;
import com.lanvovo.dashi.service.collect.persistence.LookHistoryDaoImpl;
import com.lanvovo.dashi.service.login.persistence.UserDao;
import com.lanvovo.dashi.service.login.persistence.UserDaoImpl;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagDao;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class LingDataBase_Impl extends LingDataBase {
  /**
   * Each DAO field is volatile so the unlocked null check in its getter sees a fully built object
   * once another thread has published it.
   */
  private volatile HistoryDao historyDao;

  private volatile UserDao userDao;

  private volatile SearchTagDao searchTagDao;

  @Override
  public UserDao getUserDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each building an instance.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          // The DAO gets this database so its queries run through the same open helper and
          // transaction state.
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public SearchTagDao getSearchTagDao() {
    // Same lazy, locked creation as getUserDao, guarded by the same monitor (this), so creating
    // one DAO briefly blocks the creation of the others.
    if (searchTagDao != null) {
      return searchTagDao;
    } else {
      synchronized(this) {
        if(searchTagDao == null) {
          searchTagDao = new SearchTagDaoImpl(this);
        }
        return searchTagDao;
      }
    }
  }

  @Override
  public HistoryDao getLookHistoryDao() {
    // The cached type is the HistoryDao interface, but the instance built is LookHistoryDaoImpl.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new LookHistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so calling this on the main thread throws before anything
    // is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the superclass so Room's own transaction bookkeeping and
      // invalidation see it; all three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_tag_table`");
      _db.execSQL("DELETE FROM `user_info_table`");
      _db.execSQL("DELETE FROM `look_history_table`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is closed even when a DELETE throws, so the connection is never left
      // inside an open transaction.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages into the main file before the vacuum; the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the compaction is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The names listed here are the tables whose changes are tracked, so observers of these tables
    // are told when rows change.
    return new InvalidationTracker(this, "search_tag_table","user_info_table","look_history_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version; raising it without a matching
    // migration makes Room fall back to its configured handling for a version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets the create step run on a file that already holds some of these tables
        // without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_tag_table` (`id` TEXT NOT NULL, `keyword` TEXT, `sort` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_table` (`id` TEXT NOT NULL, `isCalendar` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `introduce` TEXT, `job_title` TEXT, `user_type` INTEGER NOT NULL, `is_follow` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `birthday` TEXT, `working_status` INTEGER NOT NULL, `marital_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `total_experience` INTEGER NOT NULL, `level` INTEGER NOT NULL, `levelImage` TEXT, `exp` TEXT, `point` TEXT, `integral` INTEGER NOT NULL, `dynamic` INTEGER NOT NULL, `follow_topic` INTEGER NOT NULL, `collect_view` INTEGER NOT NULL, `audio_favorite` INTEGER NOT NULL, `phone` TEXT, `care_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `cloud_username` TEXT, `im_usersig` TEXT, `im_usersig_expire` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `user_is_first_consume` INTEGER NOT NULL, `community_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `look_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target_id` TEXT, `title` TEXT, `content` TEXT, `covers` TEXT, `userInfo` TEXT, `global_type` TEXT, `func_type` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // The master table stores one row with a schema string, and RoomOpenHelper compares it
        // with the first string passed below when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under that id, even if the create step runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8089fc292486414b342159e7ca273282\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping uses IF EXISTS so it works on a partly built database. The master table is not
        // dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `search_tag_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `look_history_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list may be null when no callbacks were registered, so each loop checks for
        // null before running.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is set up so that tracker setup and
        // any callbacks run against an already assigned database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is rebuilt in memory as its expected shape and compared with what SQLite
        // reports for the real file. The first table that differs stops the open with an exception
        // that prints both shapes.
        final HashMap<String, TableInfo.Column> _columnsSearchTagTable = new HashMap<String, TableInfo.Column>(5);
        // The arguments are column name, declared type, whether it is NOT NULL, and position in
        // the primary key (1 for the single key column, 0 for all other columns).
        _columnsSearchTagTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSearchTagTable.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0));
        _columnsSearchTagTable.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsSearchTagTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsSearchTagTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        // No foreign keys or indices are declared, so the expected sets are empty and any index
        // found on the real table makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTagTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchTagTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTagTable = new TableInfo("search_tag_table", _columnsSearchTagTable, _foreignKeysSearchTagTable, _indicesSearchTagTable);
        final TableInfo _existingSearchTagTable = TableInfo.read(_db, "search_tag_table");
        // A missing table, an extra or renamed column, or a changed type or nullability all make
        // these unequal.
        if (! _infoSearchTagTable.equals(_existingSearchTagTable)) {
          throw new IllegalStateException("Migration didn't properly handle search_tag_table(com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel).\n"
                  + " Expected:\n" + _infoSearchTagTable + "\n"
                  + " Found:\n" + _existingSearchTagTable);
        }
        // The map capacity matches the 34 columns declared for this table in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserInfoTable = new HashMap<String, TableInfo.Column>(34);
        _columnsUserInfoTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUserInfoTable.put("isCalendar", new TableInfo.Column("isCalendar", "INTEGER", true, 0));
        _columnsUserInfoTable.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsUserInfoTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUserInfoTable.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0));
        _columnsUserInfoTable.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0));
        _columnsUserInfoTable.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0));
        _columnsUserInfoTable.put("is_follow", new TableInfo.Column("is_follow", "INTEGER", true, 0));
        _columnsUserInfoTable.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsUserInfoTable.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsUserInfoTable.put("working_status", new TableInfo.Column("working_status", "INTEGER", true, 0));
        _columnsUserInfoTable.put("marital_status", new TableInfo.Column("marital_status", "INTEGER", true, 0));
        _columnsUserInfoTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsUserInfoTable.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0));
        _columnsUserInfoTable.put("total_experience", new TableInfo.Column("total_experience", "INTEGER", true, 0));
        _columnsUserInfoTable.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsUserInfoTable.put("levelImage", new TableInfo.Column("levelImage", "TEXT", false, 0));
        _columnsUserInfoTable.put("exp", new TableInfo.Column("exp", "TEXT", false, 0));
        _columnsUserInfoTable.put("point", new TableInfo.Column("point", "TEXT", false, 0));
        _columnsUserInfoTable.put("integral", new TableInfo.Column("integral", "INTEGER", true, 0));
        _columnsUserInfoTable.put("dynamic", new TableInfo.Column("dynamic", "INTEGER", true, 0));
        _columnsUserInfoTable.put("follow_topic", new TableInfo.Column("follow_topic", "INTEGER", true, 0));
        _columnsUserInfoTable.put("collect_view", new TableInfo.Column("collect_view", "INTEGER", true, 0));
        _columnsUserInfoTable.put("audio_favorite", new TableInfo.Column("audio_favorite", "INTEGER", true, 0));
        _columnsUserInfoTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserInfoTable.put("care_count", new TableInfo.Column("care_count", "INTEGER", true, 0));
        _columnsUserInfoTable.put("fans_count", new TableInfo.Column("fans_count", "INTEGER", true, 0));
        _columnsUserInfoTable.put("cloud_username", new TableInfo.Column("cloud_username", "TEXT", false, 0));
        _columnsUserInfoTable.put("im_usersig", new TableInfo.Column("im_usersig", "TEXT", false, 0));
        _columnsUserInfoTable.put("im_usersig_expire", new TableInfo.Column("im_usersig_expire", "INTEGER", true, 0));
        _columnsUserInfoTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsUserInfoTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsUserInfoTable.put("user_is_first_consume", new TableInfo.Column("user_is_first_consume", "INTEGER", true, 0));
        _columnsUserInfoTable.put("community_status", new TableInfo.Column("community_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoTable = new HashSet<TableInfo.Index>(0);
        // Expected shape for the user table, built from the 34 columns above with empty
        // foreign-key and index sets.
        final TableInfo _infoUserInfoTable = new TableInfo("user_info_table", _columnsUserInfoTable, _foreignKeysUserInfoTable, _indicesUserInfoTable);
        final TableInfo _existingUserInfoTable = TableInfo.read(_db, "user_info_table");
        // The exception names the table and the class it maps to, then prints the expected and the
        // found structure for comparison.
        if (! _infoUserInfoTable.equals(_existingUserInfoTable)) {
          throw new IllegalStateException("Migration didn't properly handle user_info_table(com.lanvovo.dashi.service.login.User).\n"
                  + " Expected:\n" + _infoUserInfoTable + "\n"
                  + " Found:\n" + _existingUserInfoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLookHistoryTable = new HashMap<String, TableInfo.Column>(10);
        // Here the key is an INTEGER with AUTOINCREMENT, whereas the other two tables use a TEXT
        // key that callers must supply.
        _columnsLookHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLookHistoryTable.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0));
        _columnsLookHistoryTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLookHistoryTable.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsLookHistoryTable.put("covers", new TableInfo.Column("covers", "TEXT", false, 0));
        _columnsLookHistoryTable.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0));
        _columnsLookHistoryTable.put("global_type", new TableInfo.Column("global_type", "TEXT", false, 0));
        _columnsLookHistoryTable.put("func_type", new TableInfo.Column("func_type", "TEXT", false, 0));
        _columnsLookHistoryTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsLookHistoryTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLookHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLookHistoryTable = new HashSet<TableInfo.Index>(0);
        // Expected shape for the history table: 10 columns, no foreign keys and no indices.
        final TableInfo _infoLookHistoryTable = new TableInfo("look_history_table", _columnsLookHistoryTable, _foreignKeysLookHistoryTable, _indicesLookHistoryTable);
        final TableInfo _existingLookHistoryTable = TableInfo.read(_db, "look_history_table");
        // This is the last table checked; if it matches, validation returns normally and the open
        // continues.
        if (! _infoLookHistoryTable.equals(_existingLookHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle look_history_table(com.lanvovo.dashi.service.collect.persistence.HistoryModel).\n"
                  + " Expected:\n" + _infoLookHistoryTable + "\n"
                  + " Found:\n" + _existingLookHistoryTable);
        }
      }
    }, "8089fc292486414b342159e7ca273282", "000077bf7b04e0edaad0ad92e377d9df");
    // The file name and context come from the configuration Room was built with, and the Room
    // callback is attached so that create, open and migrate go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite helper backs this database;
    // Room keeps the returned helper and uses it for every connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
