// Stand-in for WCDB's Room open helper (com.tencent:wcdb room 1.0.8): the served artifact is built on
// the pre-AndroidX android.arch SupportSQLite API, which androidx Room 2.2.5 cannot take, and its
// native SQLite does not load under Robolectric. This factory opens the database with the
// framework SQLite (androidx.sqlite's FrameworkSQLiteOpenHelperFactory).
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    /** WAL checkpoints run on the writing thread here; the flag changes nothing. */
    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
