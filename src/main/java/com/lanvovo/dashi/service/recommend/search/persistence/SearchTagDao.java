/*
 * Declares the operations on the search-tag table: a newest-first read of every row, a single-row
 * lookup by keyword, replace-on-conflict inserts and updates, per-entity deletes and a table-wide
 * delete, with reads returned as RxJava types.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface SearchTagDao {

    /**
     * Ordering by update_time descending puts the most recently touched tag first.
     */
    @Query("SELECT * FROM search_tag_table ORDER BY update_time DESC")
    Maybe<List<SearchTagModel>> getAllTags();

    @Query("SELECT * FROM search_tag_table WHERE keyword=:keyword")
    Single<SearchTagModel> getByKeyword(String keyword);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchTagModel... tags);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<SearchTagModel> tags);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(SearchTagModel tag);

    @Delete
    void delete(SearchTagModel... tags);

    @Query("DELETE FROM search_tag_table")
    void deleteAll();
}
