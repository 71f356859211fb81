/*
 * Declares the Room data-access contract for user_info_table. Inserts and updates replace rows on
 * conflict, delete removes the row matching a User's primary key, findUserById looks up one row by
 * id, and deleteAllUsers empties the table.
 */
package com.lanvovo.dashi.service.login.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvovo.dashi.service.login.User;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateUser(User user);

    @Delete
    void deleteUser(User user);

    @Query("select * from user_info_table where id=:uid")
    User findUserById(String uid);

    @Query("delete from user_info_table")
    public void deleteAllUsers();
}
