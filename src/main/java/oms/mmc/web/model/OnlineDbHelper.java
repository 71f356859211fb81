/*
 * Defines the one table's name and columns, builds its CREATE statement and opens the database
 * file at version 2. Creation and upgrade go through the same switch on the old version. A fresh
 * install only creates the table, while an upgrade from version 1 creates it and then passes the
 * database to UserModelImporter.importUsers.
 */
package oms.mmc.web.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OnlineDbHelper extends SQLiteOpenHelper {

    private static final String databaseName = "com_velviria_online.dat";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, with their stored
     * version as oldVersion.
     */
    private static final int databaseVersion = 2;
    public static final String tableName = "new_online";

    public static final String idColumn = "_id";
    public static final String userTypeColumn = "userType";

    public static final String nameColumn = "name";
    public static final String familyNameColumn = "familyName";
    public static final String birthdayColumn = "birthday";
    public static final String genderColumn = "gender";
    public static final String emailColumn = "email";
    public static final String orderIdColumn = "orderId";

    public static final String cesuanNameColumn = "cesuanName";
    public static final String maleNameColumn = "maleName";
    public static final String maleBirthdayColumn = "maleBirthday";
    public static final String femaleNameColumn = "femaleName";
    public static final String femaleBirthdayColumn = "femaleBirthday";
    public static final String isUnHourColumn = "isUnHour";
    public static final String maleIsUnHourColumn = "maleIsUnHour";
    public static final String femaleIsUnHourColumn = "femaleIsUnHour";
    public static final String cesuanTypeColumn = "cesuanType";


    /**
     * Takes the table name as a parameter, so the same layout can be created under another name.
     * IF NOT EXISTS makes a call on an existing table do nothing, and integer columns get 0 when
     * an insert leaves them out.
     */
    public static String createTableSql(String tableName) {
        String sql = "CREATE TABLE IF NOT EXISTS "
                + tableName
                + " ("
                + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + userTypeColumn + " INTEGER DEFAULT 0,"
                + nameColumn + " TEXT,"
                + familyNameColumn + " TEXT,"
                + birthdayColumn + " INTEGER DEFAULT 0,"
                + genderColumn + " INTEGER DEFAULT 0,"
                + emailColumn + " TEXT,"
                + orderIdColumn + " TEXT,"
                + cesuanNameColumn + " TEXT,"
                + maleNameColumn + " TEXT,"
                + maleBirthdayColumn + " INTEGER DEFAULT 0,"
                + femaleNameColumn + " TEXT,"
                + femaleBirthdayColumn + " INTEGER DEFAULT 0,"
                + isUnHourColumn + " INTEGER DEFAULT 0,"
                + maleIsUnHourColumn + " INTEGER DEFAULT 0,"
                + femaleIsUnHourColumn + " INTEGER DEFAULT 0,"
                + cesuanTypeColumn + " TEXT" + ");";
        return sql;
    }

    public OnlineDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Routing creation through onUpgrade with old version 0 keeps the current schema's build
        // steps in one switch.
        onUpgrade(db, 0, databaseVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The cases do not fall through, and an old version of 2 or higher matches no case,
        // leaving the schema unchanged.
        switch (oldVersion) {
            case 0:
                createOnlineTable(db);
                break;
            case 1:
                // 在线表
                createOnlineTable(db);
                applyV2Upgrade(db);
                break;
        }
    }

    private void applyV2Upgrade(SQLiteDatabase db) {
        oms.mmc.web.model.UserModelImporter.importUsers(db);
    }

    private void createOnlineTable(SQLiteDatabase db) {
        db.execSQL(createTableSql(tableName));
    }

    /**
     * Builds the CREATE statements for the person, record and ordermap tables with other helpers'
     * SQL builders and runs them on the given database.
     */
    private void createPersonRecordOrderTables(SQLiteDatabase db) {
        String personSql = oms.mmc.user.NameMapDatabaseHelper.personTableSql("person");
        String recordSql = oms.mmc.user.NameMapDatabaseHelper.recordTableSql("record");
        String orderSql = oms.mmc.order.OrderDbHelper.buildCreateTableSql("ordermap");

        db.execSQL(personSql);
        db.execSQL(recordSql);
        db.execSQL(orderSql);
    }
}
