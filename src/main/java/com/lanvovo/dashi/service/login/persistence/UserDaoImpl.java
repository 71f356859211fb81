/*
 * Implements UserDao over a RoomDatabase. The constructor prepares one statement per write
 * operation, and each write then runs inside its own transaction. Insert and update bind all 34
 * User columns in a fixed order, delete binds only the id, and the clear-all statement binds
 * nothing. findUserById is the only read: it binds the id into a pooled query, maps the first
 * cursor row into a new User, and returns null when nothing matches. The column lists in the SQL,
 * the bind indices in both bind methods and the cursor mapping must stay in step, so adding a User
 * field means changing all of them.
 */
package com.lanvovo.dashi.service.login.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvovo.dashi.service.login.User;

/**
 * The adapter fields are declared with raw types, so calls such as insert(user) and handle(user)
 * on them would otherwise raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
  /**
   * Every adapter and statement below is built on this database, and all transactions and the read
   * query run against it.
   */
  private final RoomDatabase database;

  /**
   * Writes a full row for insertUser, with every column of the User bound.
   */
  private final EntityInsertionAdapter insertAdapter;

  /**
   * Removes one row for deleteUser, selected only by id.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Rewrites every column of the row with a given id for updateUser.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Parameterless statement that empties the table for deleteAllUsers, reused across calls through
   * acquire and release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<User>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that would break a primary-key or
        // unique constraint and writes this one, so insertUser also works as an upsert. The 34
        // columns are listed in the same order as bind indices 1 to 34 below.
        return "INSERT OR REPLACE INTO `user_info_table`(`id`,`isCalendar`,`nickname`,`avatar`,`introduce`,`job_title`,`user_type`,`is_follow`,`sex`,`birthday`,`working_status`,`marital_status`,`status`,`experience`,`total_experience`,`level`,`levelImage`,`exp`,`point`,`integral`,`dynamic`,`follow_topic`,`collect_view`,`audio_favorite`,`phone`,`care_count`,`fans_count`,`cloud_username`,`im_usersig`,`im_usersig_expire`,`create_time`,`update_time`,`user_is_first_consume`,`community_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // String getters may return null, so each one is checked and bound with bindNull instead
        // of bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Primitive numeric fields are widened to long by bindLong and need no null check.
        stmt.bindLong(2, value.getIsCalendar());
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntroduce());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobTitle());
        }
        stmt.bindLong(7, value.getUserType());
        // Booleans are stored as 1 or 0, and findUserById turns them back with a != 0 test.
        stmt.bindLong(8, value.isFollow() ? 1 : 0);
        stmt.bindLong(9, value.getSex());
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        stmt.bindLong(11, value.getWorkingStatus());
        stmt.bindLong(12, value.getMaritalStatus());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getExperience());
        stmt.bindLong(15, value.getTotalExperience());
        stmt.bindLong(16, value.getLevel());
        if (value.getLevelImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLevelImage());
        }
        if (value.getExp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExp());
        }
        if (value.getPoint() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPoint());
        }
        stmt.bindLong(20, value.getIntegral());
        stmt.bindLong(21, value.getDynamic());
        stmt.bindLong(22, value.getFollowTopic());
        stmt.bindLong(23, value.getCollectView());
        // getCollectFm fills the audio_favorite column, and columns 28 to 30 also have column
        // names that differ from their getters, so keep columns and getters matched by index
        // rather than by name.
        stmt.bindLong(24, value.getCollectFm());
        if (value.getPhone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhone());
        }
        stmt.bindLong(26, value.getCareCount());
        stmt.bindLong(27, value.getFansCount());
        if (value.getCloudId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCloudId());
        }
        if (value.getCloudSign() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCloudSign());
        }
        // Column 30 and the two columns after it are bound from long-valued getters.
        stmt.bindLong(30, value.getSignExpire());
        stmt.bindLong(31, value.getCreateTime());
        stmt.bindLong(32, value.getUpdateTime());
        stmt.bindLong(33, value.isUserIsFirstConsume() ? 1 : 0);
        stmt.bindLong(34, value.getCommunityStatus());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        // Only the id picks the row; every other field of the User passed in is ignored.
        return "DELETE FROM `user_info_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null id binds NULL, and because id = NULL is never true in SQL, no row is deleted in
        // that case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        // Every column is overwritten, including id, and the 35th placeholder is the WHERE id. OR
        // REPLACE makes SQLite remove any other row this update would collide with on a unique
        // constraint, instead of failing.
        return "UPDATE OR REPLACE `user_info_table` SET `id` = ?,`isCalendar` = ?,`nickname` = ?,`avatar` = ?,`introduce` = ?,`job_title` = ?,`user_type` = ?,`is_follow` = ?,`sex` = ?,`birthday` = ?,`working_status` = ?,`marital_status` = ?,`status` = ?,`experience` = ?,`total_experience` = ?,`level` = ?,`levelImage` = ?,`exp` = ?,`point` = ?,`integral` = ?,`dynamic` = ?,`follow_topic` = ?,`collect_view` = ?,`audio_favorite` = ?,`phone` = ?,`care_count` = ?,`fans_count` = ?,`cloud_username` = ?,`im_usersig` = ?,`im_usersig_expire` = ?,`create_time` = ?,`update_time` = ?,`user_is_first_consume` = ?,`community_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Indices 1 to 34 are bound the same way and in the same order as in the insert adapter.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getIsCalendar());
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntroduce());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobTitle());
        }
        stmt.bindLong(7, value.getUserType());
        stmt.bindLong(8, value.isFollow() ? 1 : 0);
        stmt.bindLong(9, value.getSex());
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        stmt.bindLong(11, value.getWorkingStatus());
        stmt.bindLong(12, value.getMaritalStatus());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getExperience());
        stmt.bindLong(15, value.getTotalExperience());
        stmt.bindLong(16, value.getLevel());
        if (value.getLevelImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLevelImage());
        }
        if (value.getExp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExp());
        }
        if (value.getPoint() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPoint());
        }
        stmt.bindLong(20, value.getIntegral());
        stmt.bindLong(21, value.getDynamic());
        stmt.bindLong(22, value.getFollowTopic());
        stmt.bindLong(23, value.getCollectView());
        stmt.bindLong(24, value.getCollectFm());
        if (value.getPhone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhone());
        }
        stmt.bindLong(26, value.getCareCount());
        stmt.bindLong(27, value.getFansCount());
        if (value.getCloudId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCloudId());
        }
        if (value.getCloudSign() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCloudSign());
        }
        stmt.bindLong(30, value.getSignExpire());
        stmt.bindLong(31, value.getCreateTime());
        stmt.bindLong(32, value.getUpdateTime());
        stmt.bindLong(33, value.isUserIsFirstConsume() ? 1 : 0);
        stmt.bindLong(34, value.getCommunityStatus());
        // Index 35 binds the same id again for the WHERE clause. The id therefore stays unchanged
        // and the row updated is the one already holding it; with a null id nothing matches and no
        // row changes.
        if (value.getId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No arguments are bound, so one compiled statement can be shared by every call.
        return "delete from user_info_table";
      }
    };
  }

  @Override
  public void updateUser(User user) {
    // The transaction wraps a single statement so that a failure rolls it back. If handle throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block ends the
    // transaction without committing.
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded. Updating a User
      // whose id has no row changes nothing and raises no error.
      updateAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public User findUserById(String uid) {
    final String _sql = "select * from user_info_table where id=?";
    // acquire takes a query object sized for one argument from Room's pool. The finally block
    // releases it back, so it must not be kept or used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and since id = NULL matches no row, the method then returns null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The read runs outside any explicit transaction, unlike the write methods.
    final Cursor _cursor = database.query(_statement);
    try {
      // Each column index is looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks a column, even when no row matches.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsCalendar = _cursor.getColumnIndexOrThrow("isCalendar");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfIntroduce = _cursor.getColumnIndexOrThrow("introduce");
      final int _cursorIndexOfJobTitle = _cursor.getColumnIndexOrThrow("job_title");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("user_type");
      final int _cursorIndexOfFollow = _cursor.getColumnIndexOrThrow("is_follow");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfWorkingStatus = _cursor.getColumnIndexOrThrow("working_status");
      final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("marital_status");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("experience");
      final int _cursorIndexOfTotalExperience = _cursor.getColumnIndexOrThrow("total_experience");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfLevelImage = _cursor.getColumnIndexOrThrow("levelImage");
      final int _cursorIndexOfExp = _cursor.getColumnIndexOrThrow("exp");
      final int _cursorIndexOfPoint = _cursor.getColumnIndexOrThrow("point");
      final int _cursorIndexOfIntegral = _cursor.getColumnIndexOrThrow("integral");
      final int _cursorIndexOfDynamic = _cursor.getColumnIndexOrThrow("dynamic");
      final int _cursorIndexOfFollowTopic = _cursor.getColumnIndexOrThrow("follow_topic");
      final int _cursorIndexOfCollectView = _cursor.getColumnIndexOrThrow("collect_view");
      final int _cursorIndexOfCollectFm = _cursor.getColumnIndexOrThrow("audio_favorite");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCareCount = _cursor.getColumnIndexOrThrow("care_count");
      final int _cursorIndexOfFansCount = _cursor.getColumnIndexOrThrow("fans_count");
      final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloud_username");
      final int _cursorIndexOfCloudSign = _cursor.getColumnIndexOrThrow("im_usersig");
      final int _cursorIndexOfSignExpire = _cursor.getColumnIndexOrThrow("im_usersig_expire");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final int _cursorIndexOfUserIsFirstConsume = _cursor.getColumnIndexOrThrow("user_is_first_consume");
      final int _cursorIndexOfCommunityStatus = _cursor.getColumnIndexOrThrow("community_status");
      final User _result;
      // Only the first row is read. On an empty result moveToFirst returns false and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIsCalendar;
        _tmpIsCalendar = _cursor.getInt(_cursorIndexOfIsCalendar);
        _result.setIsCalendar(_tmpIsCalendar);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpIntroduce;
        _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
        _result.setIntroduce(_tmpIntroduce);
        final String _tmpJobTitle;
        _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        _result.setJobTitle(_tmpJobTitle);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final boolean _tmpFollow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollow);
        // Any nonzero stored value reads as true: a stored 1 gives true, a stored 0 gives false.
        _tmpFollow = _tmp != 0;
        _result.setFollow(_tmpFollow);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final int _tmpWorkingStatus;
        _tmpWorkingStatus = _cursor.getInt(_cursorIndexOfWorkingStatus);
        _result.setWorkingStatus(_tmpWorkingStatus);
        final int _tmpMaritalStatus;
        _tmpMaritalStatus = _cursor.getInt(_cursorIndexOfMaritalStatus);
        _result.setMaritalStatus(_tmpMaritalStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpExperience;
        _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
        _result.setExperience(_tmpExperience);
        final int _tmpTotalExperience;
        _tmpTotalExperience = _cursor.getInt(_cursorIndexOfTotalExperience);
        _result.setTotalExperience(_tmpTotalExperience);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final String _tmpLevelImage;
        _tmpLevelImage = _cursor.getString(_cursorIndexOfLevelImage);
        _result.setLevelImage(_tmpLevelImage);
        final String _tmpExp;
        _tmpExp = _cursor.getString(_cursorIndexOfExp);
        _result.setExp(_tmpExp);
        final String _tmpPoint;
        _tmpPoint = _cursor.getString(_cursorIndexOfPoint);
        _result.setPoint(_tmpPoint);
        final int _tmpIntegral;
        _tmpIntegral = _cursor.getInt(_cursorIndexOfIntegral);
        _result.setIntegral(_tmpIntegral);
        final int _tmpDynamic;
        _tmpDynamic = _cursor.getInt(_cursorIndexOfDynamic);
        _result.setDynamic(_tmpDynamic);
        final int _tmpFollowTopic;
        _tmpFollowTopic = _cursor.getInt(_cursorIndexOfFollowTopic);
        _result.setFollowTopic(_tmpFollowTopic);
        final int _tmpCollectView;
        _tmpCollectView = _cursor.getInt(_cursorIndexOfCollectView);
        _result.setCollectView(_tmpCollectView);
        final int _tmpCollectFm;
        _tmpCollectFm = _cursor.getInt(_cursorIndexOfCollectFm);
        _result.setCollectFm(_tmpCollectFm);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpCareCount;
        _tmpCareCount = _cursor.getInt(_cursorIndexOfCareCount);
        _result.setCareCount(_tmpCareCount);
        final int _tmpFansCount;
        _tmpFansCount = _cursor.getInt(_cursorIndexOfFansCount);
        _result.setFansCount(_tmpFansCount);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final String _tmpCloudSign;
        _tmpCloudSign = _cursor.getString(_cursorIndexOfCloudSign);
        _result.setCloudSign(_tmpCloudSign);
        final long _tmpSignExpire;
        // The signature expiry and the two time columns after it are read with getLong to match
        // their long setters and the bindLong calls used when writing.
        _tmpSignExpire = _cursor.getLong(_cursorIndexOfSignExpire);
        _result.setSignExpire(_tmpSignExpire);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final boolean _tmpUserIsFirstConsume;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUserIsFirstConsume);
        _tmpUserIsFirstConsume = _tmp_1 != 0;
        _result.setUserIsFirstConsume(_tmpUserIsFirstConsume);
        final int _tmpCommunityStatus;
        _tmpCommunityStatus = _cursor.getInt(_cursorIndexOfCommunityStatus);
        _result.setCommunityStatus(_tmpCommunityStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws, so neither
      // leaks on error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUser(User user) {
    database.beginTransaction();
    try {
      // The row id that insert returns is ignored. Because of OR REPLACE, a conflicting row is
      // replaced rather than raising a constraint error.
      insertAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteUser(User user) {
    // Same commit-or-rollback pattern as updateUser: nothing commits unless handle returns
    // normally.
    database.beginTransaction();
    try {
      // The delete count is discarded, so deleting a User whose id has no row is silently a no-op.
      deletionAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllUsers() {
    // The shared statement is acquired before the transaction begins and is released only after
    // the transaction has ended.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row. The affected-row count is discarded, and an already empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in the finally block, after endTransaction, so the statement goes back for reuse
      // whether the delete committed or threw.
      deleteAllStatement.release(_stmt);
    }
  }
}
