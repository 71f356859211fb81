/*
 * Opens the app's order database file through SQLiteOpenHelper and creates its single table on
 * first open, using the SQL that buildCreateTableSql returns. The column-name constants are shared
 * with OrderProvider, which builds its rows, selections and cursor reads from them.
 */
package oms.mmc.order;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "oms_mmc_ordermap.dat";
    /**
     * Also written into each row's version column by OrderProvider.buildContentValues, so every
     * stored row records the schema version it was saved under.
     */
    public final static int DB_VERSION = 1;

    public static final String TABLE_NAME = "ordermap";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ORDER_ID = "order_id";
    public static final String COLUMN_MAP_DATA = "mapdata";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_DATA_FP = "data_fp";
    public static final String COLUMN_ORDER_FP = "order_fp";
    public static final String COLUMN_APP_ID = "appid";
    public static final String COLUMN_CT = "ct";
    public static final String COLUMN_UT = "ut";

    public OrderDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless on an existing table. The UNIQUE constraint
     * makes a second row with the same order_id fail to insert, while SQLite still allows several
     * rows whose order_id is NULL.
     */
    public static String buildCreateTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_ORDER_ID + " VARCHAR(50)," +
                COLUMN_MAP_DATA + " BLOB NOT NULL," +
                COLUMN_ORDER_FP + " TEXT," +
                COLUMN_DATA_FP + " TEXT NOT NULL," +
                COLUMN_VERSION + " INTEGER," +
                COLUMN_APP_ID + " TEXT," +
                COLUMN_CT + " BIGINT," +
                COLUMN_UT + " BIGINT," +
                "CONSTRAINT \"UNIQUES_ORDER_ID\" UNIQUE (\"order_id\")" +
                ");";
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(buildCreateTableSql(TABLE_NAME));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
