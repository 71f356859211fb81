/*
 * Stores rows keyed by an order id in one SQLite table, behind a shared, lazily created instance
 * that opens the writable database once and keeps it until closeDatabase drops it. Each insert
 * except insertValues skips an order id that is already stored, checked through hasOrder or the
 * static containsOrder, and every insert skips values that convert to nothing. The two query
 * methods build the same filter on user type plus an optional name and type; one returns JSON
 * under "list", the other a list of models. The static methods work on a caller-supplied
 * SQLiteDatabase instead of the cached one.
 */
package oms.mmc.web.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineDatabase {
    /**
     * Zero-length arrays used only as monitors: instanceLock guards creation in getInstance,
     * dbLock guards teardown in closeDatabase.
     */
    private static final byte[] instanceLock = new byte[0];
    private static final byte[] dbLock = new byte[0];
    /**
     * volatile, so a thread that reads a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    private static volatile OnlineDatabase instance = null;
    private SQLiteDatabase database;
    private Context context;
    private OnlineDbHelper helper;

    private OnlineDatabase(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold the possibly
        // short-lived context passed in.
        this.context = context.getApplicationContext();
        helper = new OnlineDbHelper(this.context);
        // Opening here runs the helper's onCreate or onUpgrade on first access, so the table
        // exists before any method below uses database.
        database = helper.getWritableDatabase();
    }

    /**
     * Inserts the list in one transaction and skips entries whose order id is already stored or
     * that convert to empty values. Repeats inside the list are skipped too, because rows inserted
     * earlier in the transaction are visible to containsOrder on the same connection.
     */
    public synchronized static void insertUserList(SQLiteDatabase db, List<UserModel> userList) {
        db.beginTransaction();
        try {
            for (UserModel userModel : userList) {
                ContentValues contentValues = UserModelConverter.toContentValues(userModel);
                if (containsOrder(db, userModel.getOrderId()) || contentValues == null || contentValues.size() <= 0)
                    continue;

                db.insert(OnlineDbHelper.tableName, null, contentValues);
            }

            try {
                // Without this mark, endTransaction in the finally would roll back every insert of
                // the batch.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Runs even when a query or conversion throws, so the transaction is never left open;
            // in that case nothing was marked successful and the batch is rolled back.
            db.endTransaction();
        }
    }

    /**
     * True when at least one row has this order id; the cursor moves only once, so rows are not
     * counted.
     */
    public static boolean containsOrder(SQLiteDatabase db, String orderId) {
        Cursor cursor = db.query(OnlineDbHelper.tableName, null, OnlineDbHelper.orderIdColumn + "=?", new String[]{orderId}, null, null, null);
        boolean b = cursor.moveToNext();
        cursor.close();
        return b;
    }

    public static OnlineDatabase getInstance(Context context) {
        // The null check is repeated inside the lock, so only one instance is ever built.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new OnlineDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * After this the helper is closed and the cached instance is dropped, so the next getInstance
     * builds a fresh one with an open handle.
     */
    public static void closeDatabase() {
        synchronized (dbLock) {
            // Checking helper as well as instance makes a second call do nothing.
            // SQLiteOpenHelper.close closes the database it opened, so the cached database field
            // is not closed separately.
            if (instance != null && instance.helper != null) {
                instance.helper.close();
                instance.helper = null;
                instance.context = null;
                instance = null;
            }
        }
    }

    /**
     * Returns without inserting when the order id is already stored, so two calls with the same
     * user write one row.
     */
    public synchronized void insertUser(UserModel user) {

        ContentValues contentValues = UserModelConverter.toContentValues(user);
        if (hasOrder(user.getOrderId())) { // 教育判断orderid是否存在于数据库,存在则抛弃数
            return;
        }
        if (contentValues != null && contentValues.size() > 0)
            database.insert(OnlineDbHelper.tableName, null, contentValues);
    }

    /**
     * Expects a JSON object with an orderId key. Malformed text or a missing key throws inside the
     * try, and the call then returns without inserting.
     */
    public synchronized void insertFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(json);
            // getString throws when the key is absent, so JSON without an order id never reaches
            // the table.
            String orderId = data.getString(OnlineDbHelper.orderIdColumn);
            if (TextUtils.isEmpty(orderId) || hasOrder(orderId)) {// 教育判断orderid是否存在于数据库,存在则抛弃数据
                return;
            }
            ContentValues contentValues = UserModelConverter.jsonToContentValues(data);
            if (contentValues != null && contentValues.size() > 0)
                database.insert(OnlineDbHelper.tableName, null, contentValues);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other inserts, this does not look up the order id, so repeated calls can store
     * the same order more than once.
     */
    public synchronized void insertValues(ContentValues contentValues) {
        if (contentValues != null && contentValues.size() > 0)
            database.insert(OnlineDbHelper.tableName, null, contentValues);
    }

    /**
     * Picks one of four filters: userType always applies, and cesuanName and cesuanType are each
     * added only when non-empty. For userType 1, name "a" and an empty type, the selection becomes
     * "userType=? and cesuanName=?" with args {"1","a"}.
     */
    public JSONObject getUserListJson(int userType, String name, String cesuanType) {
        JSONObject json = new JSONObject();
        String selection = "";
        String[] selectArgs = null;
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cesuanType)) {
            selection = OnlineDbHelper.userTypeColumn + "=? and " + OnlineDbHelper.cesuanNameColumn + "=? and " + OnlineDbHelper.cesuanTypeColumn + "=?";
            selectArgs = new String[]{userType + "", name, cesuanType};
        } else if (!TextUtils.isEmpty(name)) {
            selection = OnlineDbHelper.userTypeColumn + "=? and " + OnlineDbHelper.cesuanNameColumn + "=?";
            selectArgs = new String[]{userType + "", name};
        } else if (!TextUtils.isEmpty(cesuanType)) {
            selection = OnlineDbHelper.userTypeColumn + "=? and " + OnlineDbHelper.cesuanTypeColumn + "=?";
            selectArgs = new String[]{userType + "", cesuanType};
        } else {
            selection = OnlineDbHelper.userTypeColumn + "=?";
            selectArgs = new String[]{userType + ""};
        }
        // Values go in as selection args rather than being concatenated, so quotes in a name or
        // type cannot break the SQL.
        Cursor cursor = database.query(OnlineDbHelper.tableName, null, selection, selectArgs, null, null, null);
        JSONArray array = new JSONArray();

        while (cursor.moveToNext()) {

            // A row the converter cannot turn into JSON yields null and is left out of the array
            // without ending the loop.
            JSONObject jsonObject = UserModelConverter.cursorToJson(cursor);
            if (jsonObject == null)
                continue;
            array.put(jsonObject);
        }
        try {
            // The rows go under the "list" key, as an empty array when nothing matches; the
            // finally closes the cursor after the whole loop.
            json.put("list", array);
        } catch (JSONException e) {
        } finally {
            cursor.close();
        }

        return json;
    }

    public boolean hasOrder(String orderId) {
        Cursor cursor = database.query(OnlineDbHelper.tableName, null, OnlineDbHelper.orderIdColumn + "=?", new String[]{orderId}, null, null, null);
        boolean b = cursor.moveToNext();
        cursor.close();
        return b;
    }

    /**
     * Uses the same four-way filter as getUserListJson but returns models; rows for which
     * fromCursor returns null are dropped, and no match gives an empty list rather than null.
     */
    public List<UserModel> queryUsers(int userType, String name, String cesuanType) {
        List<UserModel> list = new ArrayList<UserModel>();
        String selection = "";
        String[] selectArgs = null;
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cesuanType)) {
            selection = OnlineDbHelper.userTypeColumn + "=? and " + OnlineDbHelper.cesuanNameColumn + "=? and " + OnlineDbHelper.cesuanTypeColumn + "=?";
            selectArgs = new String[]{userType + "", name, cesuanType};
        } else if (!TextUtils.isEmpty(name)) {
            selection = OnlineDbHelper.userTypeColumn + "=? and " + OnlineDbHelper.cesuanNameColumn + "=?";
            selectArgs = new String[]{userType + "", name};
        } else if (!TextUtils.isEmpty(cesuanType)) {
            selection = OnlineDbHelper.userTypeColumn + "=? and " + OnlineDbHelper.cesuanTypeColumn + "=?";
            selectArgs = new String[]{userType + "", cesuanType};
        } else {
            selection = OnlineDbHelper.userTypeColumn + "=?";
            selectArgs = new String[]{userType + ""};
        }
        Cursor cursor = database.query(OnlineDbHelper.tableName, null, selection, selectArgs, null, null, null);

        while (cursor.moveToNext()) {
            UserModel userModel = UserModelConverter.fromCursor(cursor);
            if (userModel != null) {
                list.add(userModel);
            }
        }

        cursor.close();
        return list;
    }

    /**
     * Returns the first row with this order id, or null when there is none; moveToFirst must
     * succeed before fromCursor reads the row.
     */
    public UserModel getUserByOrder(String orderId) {
        Cursor cursor = database.query(OnlineDbHelper.tableName, null, OnlineDbHelper.orderIdColumn + "=?", new String[]{orderId}, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        UserModel userModel = UserModelConverter.fromCursor(cursor);
        cursor.close();
        return userModel;
    }

    /**
     * 旧表的数据已导入在线表后，删除这些旧表。
     */
    public static void migrateTables(SQLiteDatabase db, String... tables) {
        // Each name is concatenated straight into the statement; IF EXISTS makes a name with no
        // matching table do nothing.
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }
}
