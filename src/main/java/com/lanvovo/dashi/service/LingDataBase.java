/*
 * Holds the app's single Room database, which stores search tags, the user profile and the look
 * history, opened through WCDB's open helper under the name ling_database. Callers use getDatabase
 * for a lazily built shared instance, then reach tables through the three DAO getters. The schema
 * is at version 6, and Room runs the chained migrations in order from the device's stored version
 * up to it. Each migration rebuilds user_info_table from scratch and does not copy its rows.
 */
package com.lanvovo.dashi.service;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanvovo.dashi.service.collect.persistence.HistoryModel;
import com.lanvovo.dashi.service.collect.persistence.HistoryDao;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserDao;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagDao;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;

/**
 * Room generates the DAO implementations and checks that the tables left by migrations match these
 * entities; a mismatch makes opening the database throw.
 */
@Database(entities = {
        SearchTagModel.class,
        User.class,
        HistoryModel.class
}, version = 6)
public abstract class LingDataBase extends RoomDatabase {

    // Room supplies the implementation; there is no DAO for the history table except the next
    // getter, which serves HistoryModel despite its name.
    public abstract SearchTagDao getSearchTagDao();

    public abstract UserDao getUserDao();

    public abstract HistoryDao getLookHistoryDao();

    // Volatile so that a thread reading a non-null value outside the lock also sees a fully built
    // database.
    private static volatile LingDataBase instance = null;

    // Double-checked locking: the outer null test skips the lock once the database exists, and the
    // inner test stops a second thread that waited on the lock from building another instance.
    public static LingDataBase getDatabase() {
        if (instance == null) {
            synchronized (LingDataBase.class) {
                if (instance == null) {
                    // Asynchronous checkpointing lets WCDB move WAL pages into the main file off
                    // the writing thread.
                    WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory()
                            .asyncCheckpointEnabled(true);
                    // Uses the application context so the database does not hold an activity, and
                    // registers every step from 1 to 6. For example, a device at version 3 runs
                    // 3_4, 4_5 and 5_6 in that order. If the library finds no path, as on a
                    // downgrade, it throws because no destructive fallback is set.
                    // allowMainThreadQueries stops Room from rejecting DAO calls made on the UI
                    // thread.
                    instance = Room.databaseBuilder(
                            AppContextHolder.getInstance().getContext().getApplicationContext(),
                            LingDataBase.class, "ling_database")
                            .addMigrations(migration_1_2).addMigrations(migration_2_3)
                            .addMigrations(migration_3_4)
                            .addMigrations(migration_4_5)
                            .addMigrations(migration_5_6)
                            .openHelperFactory(factory)
                            .allowMainThreadQueries().build();
                }
            }
        }

        return instance;
    }

    private static final Migration migration_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Dropping first means any user rows stored at version 1 are discarded, whatever
            // columns that table had.
            database.execSQL("DROP TABLE IF EXISTS `user_info_table`");
            // Column names, types and NOT NULL flags must match the User entity as it stood at
            // version 2, or Room's validation fails once the full chain has run.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_info_table` (`id` TEXT NOT NULL, `isCalendar` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `introduce` TEXT, `job_title` TEXT, `user_type` INTEGER NOT NULL, `is_follow` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `birthday` TEXT, `working_status` INTEGER NOT NULL, `marital_status` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `total_experience` INTEGER NOT NULL, `level` INTEGER NOT NULL, `integral` INTEGER NOT NULL, `dynamic` INTEGER NOT NULL, `follow_topic` INTEGER NOT NULL, `collect_view` INTEGER NOT NULL, `phone` TEXT, `care_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `cloud_username` TEXT, `im_usersig` TEXT, `im_usersig_expire` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // IF NOT EXISTS leaves an existing history table untouched; id autoincrements, so
            // removed ids are not handed out again.
            database.execSQL("CREATE TABLE IF NOT EXISTS `look_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target_id` TEXT, `title` TEXT, `content` TEXT, `covers` TEXT, `userInfo` TEXT, `global_type` TEXT, `func_type` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        }
    };

    // Same drop and recreate as 1_2, adding the status column; stored user rows are lost again.
    private static final Migration migration_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `user_info_table`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_info_table` (`id` TEXT NOT NULL, `isCalendar` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `introduce` TEXT, `job_title` TEXT, `user_type` INTEGER NOT NULL, `is_follow` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `birthday` TEXT, `working_status` INTEGER NOT NULL, `marital_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `total_experience` INTEGER NOT NULL, `level` INTEGER NOT NULL, `integral` INTEGER NOT NULL, `dynamic` INTEGER NOT NULL, `follow_topic` INTEGER NOT NULL, `collect_view` INTEGER NOT NULL, `phone` TEXT, `care_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `cloud_username` TEXT, `im_usersig` TEXT, `im_usersig_expire` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    // Recreates the user table with user_is_first_consume added after is_follow.
    private static final Migration migration_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `user_info_table`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_info_table` (`id` TEXT NOT NULL, `isCalendar` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `introduce` TEXT, `job_title` TEXT, `user_type` INTEGER NOT NULL, `is_follow` INTEGER NOT NULL, `user_is_first_consume` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `birthday` TEXT, `working_status` INTEGER NOT NULL, `marital_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `total_experience` INTEGER NOT NULL, `level` INTEGER NOT NULL, `integral` INTEGER NOT NULL, `dynamic` INTEGER NOT NULL, `follow_topic` INTEGER NOT NULL, `collect_view` INTEGER NOT NULL, `phone` TEXT, `care_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `cloud_username` TEXT, `im_usersig` TEXT, `im_usersig_expire` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    // Adds levelImage, exp, point and audio_favorite, and moves user_is_first_consume to the end
    // of the column list.
    private static final Migration migration_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `user_info_table`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_info_table` (`id` TEXT NOT NULL, `isCalendar` INTEGER NOT NULL, " +
                    "`nickname` TEXT, `avatar` TEXT, `introduce` TEXT, `job_title` TEXT, `user_type` INTEGER NOT NULL, `is_follow` INTEGER NOT NULL, " +
                    "`sex` INTEGER NOT NULL, `birthday` TEXT, `working_status` INTEGER NOT NULL, `marital_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
                    "`experience` INTEGER NOT NULL, `total_experience` INTEGER NOT NULL, `level` INTEGER NOT NULL, `levelImage` TEXT, `exp` TEXT, `point` TEXT, " +
                    "`integral` INTEGER NOT NULL, `dynamic` INTEGER NOT NULL, `follow_topic` INTEGER NOT NULL, `collect_view` INTEGER NOT NULL, `audio_favorite` INTEGER NOT NULL, " +
                    "`phone` TEXT, `care_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `cloud_username` TEXT, `im_usersig` TEXT, `im_usersig_expire` INTEGER NOT NULL, " +
                    "`create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `user_is_first_consume` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    // Final step to version 6. It keeps the 4_5 columns and adds community_status, so this
    // statement must track the User entity whenever its fields change.
    private static final Migration migration_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `user_info_table`");
            // All four NOT NULL INTEGER columns without defaults are filled by the entity on every
            // insert. After any upgrade the table starts empty, so code that reads the user has to
            // handle finding no row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_info_table` (`id` TEXT NOT NULL, `isCalendar` INTEGER NOT NULL, " +
                    "`nickname` TEXT, `avatar` TEXT, `introduce` TEXT, `job_title` TEXT, `user_type` INTEGER NOT NULL, `is_follow` INTEGER NOT NULL, " +
                    "`sex` INTEGER NOT NULL, `birthday` TEXT, `working_status` INTEGER NOT NULL, `marital_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
                    "`experience` INTEGER NOT NULL, `total_experience` INTEGER NOT NULL, `level` INTEGER NOT NULL, `levelImage` TEXT, `exp` TEXT, `point` TEXT, " +
                    "`integral` INTEGER NOT NULL, `dynamic` INTEGER NOT NULL, `follow_topic` INTEGER NOT NULL, `collect_view` INTEGER NOT NULL, `audio_favorite` INTEGER NOT NULL, " +
                    "`phone` TEXT, `care_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, `cloud_username` TEXT, `im_usersig` TEXT, `im_usersig_expire` INTEGER NOT NULL, " +
                    "`create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `user_is_first_consume` INTEGER NOT NULL, `community_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

}
