/*
 * Room data-access interface for look_history_table, from which Room generates the SQL for
 * inserting, looking up, updating, deleting, listing and counting HistoryModel rows.
 */
package com.lanvovo.dashi.service.collect.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface HistoryDao {


    /**
     * REPLACE overwrites any existing row whose primary key matches the inserted one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryModel... collects);


    /**
     * A row must match all three columns; with no match the Single signals an error rather than
     * emitting a null value.
     */
    @Query("SELECT * FROM look_history_table WHERE "
            + "target_id=:id AND global_type=:gtype AND func_type=:ftype")
    Single<HistoryModel> queryByTarget(String id, String gtype,
            String ftype);


    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update2(HistoryModel collect);


    @Query("delete from look_history_table WHERE id=:id")
    void deleteById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HistoryModel> collect);


    @Query("delete from look_history_table")
    void deleteAll();

    /**
     * Newest ids come first, and the Flowable emits a fresh list whenever the table changes.
     */
    @Query("SELECT * FROM look_history_table ORDER BY id DESC")
    Flowable<List<HistoryModel>> getAll();

    @Query("SELECT count(*) FROM look_history_table")
    long getCount();


}
