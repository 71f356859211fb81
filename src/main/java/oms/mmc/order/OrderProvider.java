/*
 * Stores OrderMap objects in the SQLite table of OrderDbHelper, one row per order, and reads them
 * back. Writes go through buildContentValues, which Java-serializes the map into a blob and stores
 * a CRC32 hex fingerprint of those bytes beside the order fingerprint, app id and timestamps.
 * Reads go through fromCursor, which recomputes the CRC, deserializes and compares the order
 * fingerprint, dropping any row that fails. The static entry points share one lazily built
 * instance; closeDatabase closes and clears its helper, and the next getInstance call then builds
 * a fresh instance.
 */
package oms.mmc.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oms.mmc.util.DebugLog;
import oms.mmc.util.StringUtils;
import oms.mmc.signature.Crc32Utils;

public class OrderProvider {

    /**
     * Set to null by closeDatabase; getInstance treats a null helper as a signal to rebuild the
     * whole instance.
     */
    private OrderDbHelper helper;
    private static OrderProvider sInstance = null;
    public static final String AUTHORITY = "oms.mmc.database.order.provider";
    /**
     * Base of the Uri returned by insertOrder: insert2 appends the new row id to it, so row 5
     * comes back as this Uri followed by /5.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/order");

    private OrderProvider(Context context) {
        helper = new OrderDbHelper(context);
    }

    /**
     * The helper is built with the Context of the call that creates the instance. Later calls
     * reuse that instance and ignore their own Context until closeDatabase clears the helper.
     */
    public static OrderProvider getInstance(Context context) {
        synchronized (OrderProvider.class) {
            if (sInstance == null || sInstance.helper == null) {
                sInstance = new OrderProvider(context);
            }
            return sInstance;
        }
    }

    /**
     * 根据订单号删除订单
     * @param orderId   订单号
     * @return          删除行数
     */
    public static int deleteByOrderId(Context context, String orderId) {
        // The order id is bound as a selection argument, so it is matched literally rather than
        // spliced into the SQL; the other delete and query helpers bind their values the same way.
        return getInstance(context).delete3(CONTENT_URI, OrderDbHelper.COLUMN_ORDER_ID + "=?", new String[]{orderId});
    }

    /**
     * 根据订单指纹删除订单
     * @param orderFp   订单指纹
     * @return          删除行数
     */
    public static int deleteByOrderFp(Context context, String orderFp) {
        return getInstance(context).delete3(CONTENT_URI, OrderDbHelper.COLUMN_ORDER_FP + "=?", new String[]{orderFp});
    }

    /**
     * 根据appid删除订单
     * @param appId 应用id
     * @return      删除行数
     */
    public static int deleteByAppId(Context context, String appId) {
        return getInstance(context).delete3(CONTENT_URI, OrderDbHelper.COLUMN_APP_ID + "=?", new String[]{appId});
    }

    /**
     * Returns null when ObjectOutputStream throws, for example a NotSerializableException when
     * some object reachable from orderMap is not Serializable.
     */
    public static byte[] serialize(OrderMap orderMap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(orderMap);
            out.flush();
            out.close();
            return bos.toByteArray();
        } catch (IOException e) {
            DebugLog.e(e.getMessage(), e);
        }

        return null;
    }

    /**
     * 根据订单指纹查询订单相关信息
     *
     * @param orderFp 订单指纹
     * @return 集合
     */
    public static List<OrderMap> queryByOrderFp(Context context, String orderFp) {
        List<OrderMap> ordermaps = new ArrayList<>();
        // 获取Provider实例
        OrderProvider provider = getInstance(context);

        // A null projection returns every column, which fromCursor needs because it looks up the
        // map data and both fingerprints by name. A null sort order makes query2 order by ct.
        Cursor cursor = provider.query2(CONTENT_URI, null, OrderDbHelper.COLUMN_ORDER_FP + "=?", new String[]{orderFp}, null);
        // moveToFirst is false for an empty result, so the cursor is closed here and an empty list
        // is returned.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return ordermaps;
        }
        try {
            while (!cursor.isAfterLast()) {
                // Rows that fail fromCursor's checks come back as null and are skipped, so the
                // list can be shorter than the number of matching rows.
                OrderMap orderMap = fromCursor(cursor);
                if (orderMap != null) {
                    ordermaps.add(orderMap);
                }
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return ordermaps;
    }

    /**
     * 根据appid查询订单
     *
     * @param appId 应用id
     * @return 集合
     */
    public static List<OrderMap> queryByAppId(Context context, String appId) {
        List<OrderMap> ordermaps = new ArrayList<>();
        // 获取Provider实例
        OrderProvider provider = getInstance(context);

        // Same read loop as queryByOrderFp, with the selection on the appid column.
        Cursor cursor = provider.query2(CONTENT_URI, null, OrderDbHelper.COLUMN_APP_ID + "=?", new String[]{appId}, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return ordermaps;
        }
        try {
            while (!cursor.isAfterLast()) {
                OrderMap orderMap = fromCursor(cursor);
                if (orderMap != null) {
                    ordermaps.add(orderMap);
                }
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return ordermaps;
    }

    /**
     * 根据订单编号查询订单
     *
     * @param orderId 订单编号
     * @return OrderMap
     */
    public static OrderMap queryByOrderId(Context context, String orderId) {
        // 获取Provider实例
        OrderProvider provider = getInstance(context);

        // order_id is UNIQUE, so at most one row can match a non-null id; only the first row is
        // read.
        Cursor cursor = provider.query2(CONTENT_URI, null, OrderDbHelper.COLUMN_ORDER_ID + "=?", new String[]{orderId}, null);

        //判断是否有结果
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        OrderMap orderMap;
        try {
            orderMap = fromCursor(cursor);
        } finally {
            cursor.close();
        }

        // Null both when no row matches and when the row fails fromCursor's checks, and the caller
        // cannot tell these cases apart.
        return orderMap;
    }

    /**
     * 构建ContentValues
     *
     * @param orderId 订单id
     * @param orderMap orderMap
     * @param orderFp  orderFp 订单指纹
     * @param appId    appId 应用id
     * @param createTime    ct 创建时间
     * @param updateTime    ut 更新时间
     * @return ContentValues
     */
    public static ContentValues buildContentValues(String orderId, OrderMap orderMap,
                                                   String orderFp, String appId, long createTime, long updateTime) {
        ContentValues values = new ContentValues();
        // 数据序列化，转为二进制
        byte[] bts = serialize(orderMap);
        // 计算数据指纹
        String dataFp = "";
        try {
            // The fingerprint is taken over the exact bytes stored in mapdata, which is what
            // fromCursor recomputes and compares on every read.
            dataFp = Crc32Utils.computeCrc32HexFromBytes(bts);
        } catch (IOException e) {
            DebugLog.e(e.getMessage(), e);
            // A null return makes saveAll skip this order and makes insertOrder throw.
            return null;
        }
        // 插入值
        values.put(OrderDbHelper.COLUMN_ORDER_ID, orderId);
        values.put(OrderDbHelper.COLUMN_MAP_DATA, bts);
        // Records DB_VERSION, currently 1, with the row.
        values.put(OrderDbHelper.COLUMN_VERSION, OrderDbHelper.DB_VERSION);
        values.put(OrderDbHelper.COLUMN_DATA_FP, dataFp);
        values.put(OrderDbHelper.COLUMN_ORDER_FP, orderFp);
        values.put(OrderDbHelper.COLUMN_APP_ID, appId);
        values.put(OrderDbHelper.COLUMN_CT, createTime);
        values.put(OrderDbHelper.COLUMN_UT, updateTime);

        return values;
    }

    /**
     * 查询表中所有订单
     *
     * @return 集合
     */
    public static List<OrderMap> queryAll(Context context) {
        List<OrderMap> ordermaps = new ArrayList<>();
        // 获取Provider实例
        OrderProvider provider = getInstance(context);

        // No selection, so every row is read, and the default ct ordering returns the oldest rows
        // first.
        Cursor cursor = provider.query2(CONTENT_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return ordermaps;
        }
        try {
            while (!cursor.isAfterLast()) {
                OrderMap orderMap = fromCursor(cursor);
                if (orderMap != null) {
                    ordermaps.add(orderMap);
                }
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return ordermaps;
    }


    /**
     * 序列化byte转为OrderMap类
     *
     * @param bts byte数组
     * @return OrderMap对象
     */
    public static OrderMap deserialize(byte[] bts) {
        ByteArrayInputStream in = new ByteArrayInputStream(bts);
        ObjectInputStream is = null;
        try {
            is = new ObjectInputStream(in);
            Object read = is.readObject();
            if (read == null) {
                return null;
            }

            // An object of another class is not cast. It falls through to the null return, as
            // every caught exception does.
            if (read instanceof OrderMap) {
                return (OrderMap) read;
            }
        } catch (StreamCorruptedException e) {
            DebugLog.e(e.getMessage(), e);
        } catch (IOException e) {
            DebugLog.e(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            DebugLog.e(e.getMessage(), e);
        }
        return null;
    }

    /**
     * 从当前行读取OrderMap，并校验数据指纹和订单指纹
     *
     * @param cursor 当前行
     * @return OrderMap对象，校验失败时为null
     */
    public static OrderMap fromCursor(Cursor cursor) {
        // getColumnIndex gives -1 for a column missing from the projection. The callers here pass
        // a null projection, so all three columns are present.
        byte[] data = cursor.getBlob(cursor.getColumnIndex(OrderDbHelper.COLUMN_MAP_DATA));
        String dbDataFp = cursor.getString(cursor.getColumnIndex(OrderDbHelper.COLUMN_DATA_FP));
        String dbOrderFp = cursor.getString(cursor.getColumnIndex(OrderDbHelper.COLUMN_ORDER_FP));
        String dataFp = null;
        try {
            dataFp = Crc32Utils.computeCrc32HexFromBytes(data);
        } catch (IOException e) {
            DebugLog.e(e.getMessage(), e);
        }
        // Checked before deserializing, so bytes that do not match their stored CRC are never
        // turned into objects. An empty stored or computed fingerprint also rejects the row.
        if (StringUtils.isEmpty(dbDataFp) || StringUtils.isEmpty(dataFp) || !dbDataFp.equals(dataFp)) {
            DebugLog.w("数据检验失败:db data:" + dataFp + "  data:" + dbDataFp);
            return null;
        }

        // deserialize returns null for unreadable or non-OrderMap data; such rows are dropped.
        OrderMap order = deserialize(data);
        if (order == null) {
            return null;
        }

        // 校验订单指纹
        String orderFp = order.getFingerPrint();
        // An order with no fingerprint skips this check. One with a fingerprint must equal the
        // order_fp column exactly, so a row whose order_fp was changed on its own is rejected.
        if (orderFp != null) {
            if (!orderFp.equals(dbOrderFp)) {
                DebugLog.w("订单指纹校验失败! map fp:" + orderFp + "  order fp:" + dbOrderFp);
                return null;
            }
        }

        return order;
    }

    /**
     * 关闭数据库
     */
    public static void closeDatabase() {
        // This takes the same lock as getInstance, so the two exclude each other.
        synchronized (OrderProvider.class) {
            // The next getInstance call sees the null helper and replaces the instance with one
            // holding a newly opened helper.
            if (sInstance != null && sInstance.helper != null) {
                sInstance.helper.close();
                sInstance.helper = null;
            }
        }
    }

    /**
     * 保存订单
     *
     * @param context
     * @param orders  数据集合
     */
    public static void saveAll(Context context, List<OrderMap> orders) {
        if (orders == null || orders.isEmpty()) {
            return;
        }

        // All inserts of this call run in one transaction, so they are committed together at
        // endTransaction.
        SQLiteDatabase db = getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            for (OrderMap order : orders) {
                // Each order takes two separate clock reads, so ct and ut can differ by a
                // millisecond.
                ContentValues values = buildContentValues(order.getOrderId(), order, order.getFingerPrint(), order.getAppId(),
                        System.currentTimeMillis(), System.currentTimeMillis());
                if (values == null) {
                    continue;
                }
                // SQLiteDatabase.insert reports a failure such as a duplicate order_id by
                // returning -1 rather than throwing. Such an order is left out and the loop goes
                // on.
                db.insert(OrderDbHelper.TABLE_NAME, null, values);
            }
            try {
                db.setTransactionSuccessful();
            } catch (Exception e) {
            }
        } finally {
            // If an exception leaves the loop before setTransactionSuccessful, endTransaction
            // rolls back every insert made by this call.
            db.endTransaction();
        }
    }

    /**
     * 保存订单
     *
     * @param context
     * @param order
     * @return Uri
     */
    public static Uri insertOrder(Context context, OrderMap order) {
        Objects.requireNonNull(order, "OrderMap不能为空!");
        ContentValues values = buildContentValues(order.getOrderId(), order, order.getFingerPrint(), order.getAppId(),
                System.currentTimeMillis(), System.currentTimeMillis());

        // Null here means buildContentValues could not fingerprint the data, so the exception
        // carries a data-error message rather than a null-argument one.
        Objects.requireNonNull(values, "OrderMap数据异常!");
        // A rejected insert, such as a duplicate order_id, yields a Uri ending in -1 instead of an
        // exception.
        return getInstance(context).insert2(CONTENT_URI, values);
    }

    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes the values exactly as given. If mapdata changes without a matching data_fp, or the
     * order's fingerprint changes without order_fp, fromCursor later drops the row.
     */
    public int update2(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int update = db.update(OrderDbHelper.TABLE_NAME, values, selection, selectionArgs);
        return update;
    }

    public Cursor query2(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Orders by creation time, ascending, unless the caller passes its own sort order.
        String order = OrderDbHelper.COLUMN_CT;
        if (sortOrder != null) {
            order = sortOrder;
        }

        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(OrderDbHelper.TABLE_NAME, projection, selection,
                selectionArgs, null, null, order);
        return cursor;
    }

    public Uri insert2(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long d = db.insert(OrderDbHelper.TABLE_NAME, null, values);
        return Uri.withAppendedPath(uri, String.valueOf(d));
    }

    /**
     * Lets saveAll run its inserts inside one transaction on the helper's database.
     */
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    /**
     * Returns the number of rows removed, which is zero when nothing matches.
     */
    public int delete3(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.delete(OrderDbHelper.TABLE_NAME, selection, selectionArgs);
    }
}
