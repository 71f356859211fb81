/*
 * Stores person profiles and records in two SQLite tables through one shared database helper,
 * using content-style URIs to pick the table and row filter. Each person is Java-serialized into a
 * "data" blob, and a CRC32 hex fingerprint of that blob goes in "data_fp". On read the fingerprint
 * is recomputed, and any row whose stored and computed values differ is dropped. A record's blob
 * lists person IDs; reading a record also loads each of those persons, and the whole record fails
 * if one is missing. The static helpers go through getInstance to the instance's query, insert,
 * update and delete methods, which choose the table with URI_MATCHER.
 */
package oms.mmc.user;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.util.DebugLog;
import oms.mmc.signature.Crc32Utils;

public class UserDataProvider {

	/**
	 * Codes returned by URI_MATCHER.match and switched on in query, insert, update and delete.
	 */
	private static final int MATCH_PERSON = 0;
	private static final int MATCH_PERSON_ID = 1;
	private static final int MATCH_PERSON_MALE = 2;
	private static final int MATCH_PERSON_FEMALE = 3;
	private static final int MATCH_RECORD = 4;
	private static final int MATCH_RECORD_ID = 5;
	
	/**
	 * URIs that match no registered path return NO_MATCH and fall to each switch's default branch,
	 * which leaves the table name null.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	
	public static final String AUTHORITY = "oms.mmc.database.user.provider";
			
	public static final Uri PERSON_URI = Uri.parse("content://"+AUTHORITY+"/person");
	public static final Uri RECORD_URI = Uri.parse("content://"+AUTHORITY+"/record");

	static {
		URI_MATCHER.addURI(AUTHORITY, "person", MATCH_PERSON);
		URI_MATCHER.addURI(AUTHORITY, "person/male", MATCH_PERSON_MALE);
		URI_MATCHER.addURI(AUTHORITY, "person/female", MATCH_PERSON_FEMALE);
		URI_MATCHER.addURI(AUTHORITY, "person/*", MATCH_PERSON_ID);
		URI_MATCHER.addURI(AUTHORITY, "record", MATCH_RECORD);
		URI_MATCHER.addURI(AUTHORITY, "record/*", MATCH_RECORD_ID);
	}
	
	/**
	 * Identity projection maps keep requested column names unchanged when passed to
	 * SQLiteQueryBuilder.setProjectionMap.
	 */
	private static final HashMap<String, String> PERSON_PROJECTION = new HashMap<String, String>();
	private static final HashMap<String, String> RECORD_PROJECTION = new HashMap<String, String>();

	static {
		PERSON_PROJECTION.put("person_id", "person_id");
		PERSON_PROJECTION.put("data", "data");
		PERSON_PROJECTION.put("date", "date");
		PERSON_PROJECTION.put("data_fp", "data_fp");
		PERSON_PROJECTION.put("version", "version");
		PERSON_PROJECTION.put("name", "name");
		PERSON_PROJECTION.put("type", "type");
		PERSON_PROJECTION.put("gender", "gender");
		PERSON_PROJECTION.put("appid", "appid");
		PERSON_PROJECTION.put("person_ut", "person_ut");
		PERSON_PROJECTION.put("person_ct", "person_ct");
	}
	
	static {
		RECORD_PROJECTION.put("record_id", "record_id");
		RECORD_PROJECTION.put("record_ut", "record_ut");
		RECORD_PROJECTION.put("record_ct", "record_ct");
		RECORD_PROJECTION.putAll(PERSON_PROJECTION);
	}
	
	private NameMapDatabaseHelper helper;
	
	/**
	 * Process-wide instance, read and replaced only under the class lock in getInstance and close.
	 */
	private static UserDataProvider instance = null;
	
	private UserDataProvider(Context context) {
		helper = new NameMapDatabaseHelper(context);
	}
	
	/**
	 * Runs in one transaction: it inserts the record's persons first, then updates the record row
	 * that has the same record ID. If the update throws, the finally block ends the transaction
	 * without marking it successful, so the person inserts are rolled back as well.
	 */
	public static void updateRecord(Context context, RecordMap record) {
		Collection<PersonMap> persons = record.getPersons();
		SQLiteDatabase db = UserDataProvider.getInstance(context).getWritableDb();
		db.beginTransaction();
		try {
		//先插入用户，已存在的忽略
		for (PersonMap person : persons) {
			try {
				// insertOrThrow raises on a constraint conflict. Catching each failure separately
				// skips a person that is already stored and does not abort the others.
				db.insertOrThrow("person", null, personToValues(person));
			} catch (Exception e) {
			}
		}
		
		//更新记录表
		db.update("record", recordToValues(record), "record_id=?", new String[] {record.getRecordId()});
		try {
			db.setTransactionSuccessful();
		} catch (Exception e) {
			DebugLog.logError(e.getMessage(), e);
		}
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * 更新用户的数据
	 */
	public static int updatePerson(Context context, PersonMap person) {
		return updatePersonAtUri(context, person, PERSON_URI);
	}

	/**
	 * The update time is set before serializing, so the blob and the person_ut column carry the
	 * same timestamp. Returns -1 when the values cannot be built; otherwise it returns the number
	 * of rows whose person_id matches.
	 */
	private static int updatePersonAtUri(Context context, PersonMap person, Uri uri) {
		person.setUpdateTime(System.currentTimeMillis());
		ContentValues values = personToValues(person);
		if (values == null) {			
			return -1;
		} else {
			return getInstance(context).update(uri, values, "person_id=?", new String[] {person.getID()});
		}
	}
	
	/**
	 * 删除一条记录
	 */
	public static void deleteRecord(Context context, RecordMap record) {
		deleteRecordById(context, record.getRecordId());
	}
	
	/**
	 * Passes an explicit where clause, so the record-list branch of delete uses it as given.
	 */
	public static void deleteRecordById(Context context, String recordId) {

		getInstance(context).delete(RECORD_URI, "record_id=?", new String[] {recordId});
	}
	
	/**
	 * 删除一个用户
	 */
	public static int deletePerson(Context context, PersonMap person) {
		// Builds person/<id> and passes a null where, so delete's ID branch fills in "person_id=?"
		// from the second path segment.
		Uri userUri = Uri.withAppendedPath(PERSON_URI, person.getID());
		return getInstance(context).delete(userUri, null, null);
	}
	
	public static int deletePersonById(Context context, String personId) {
		Uri userUri = Uri.withAppendedPath(PERSON_URI, personId);
		return getInstance(context).delete(userUri, null, null);
	}
	
	/**
	 * Returns the serialized bytes, or null after logging if writing throws IOException.
	 */
	public static byte[] serializePerson(PersonMap map) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(map);
			oos.flush();
			oos.close();
			return baos.toByteArray();
		} catch (IOException e) {
			DebugLog.logError(e.getMessage(), e);
		}
		return null;
	}
	
	/**
	 * If the values cannot be built, it inserts nothing and returns the given URI with "-1"
	 * appended. Otherwise it returns insert's URI, which ends in the new row ID.
	 */
	private static Uri insertPersonAtUri(Context context, Uri uri, PersonMap user) {
		ContentValues values = personToValues(user);
		if (values == null) {
			DebugLog.logMessage("values == null,add person is wrong!!!");
			return Uri.withAppendedPath(uri, "-1");
		}
		
		return getInstance(context).insert(uri, values);
	}

	/**
	 * Reads from the first row to past the last. A row that fails the fingerprint check or
	 * deserialization gives null and is skipped, so the list can be shorter than the cursor. An
	 * empty result gives an empty list, not null.
	 */
	private static List<PersonMap> queryPersons(Context context, Uri uri, String selection, String[] selectionArgs) {
		List<PersonMap> users = new ArrayList<PersonMap>();
		UserDataProvider provider = getInstance(context);
		Cursor c = provider.query(uri, null, selection, selectionArgs, null);
		if (!c.moveToFirst()) {
			c.close();
			return users;
		}
		while (!c.isAfterLast()) {
			//Get the field values
			PersonMap m = personFromCursor(c);
			if (m != null) {
				users.add(m);
			}
			c.moveToNext();
		}
		c.close();
		return users;
	}
	
	/**
	 * Each recordFromCursor call also runs one person query per referenced ID, and a record with
	 * any missing person is left out.
	 */
	public static List<RecordMap> queryAllRecords(Context context) {
		List<RecordMap> records = new ArrayList<RecordMap>();
		UserDataProvider provider = getInstance(context);
		Cursor c = provider.query(RECORD_URI, null, null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			return records;
		}
		while (!c.isAfterLast()) {
			//Get the field values
			RecordMap m = recordFromCursor(context, c);
			if (m != null) {
				records.add(m);
			}
			c.moveToNext();
		}
		c.close();
		return records;
	}
	
	/**
	 * The fingerprint is computed over the same blob stored in "data", so recordFromCursor can
	 * compare the two later.
	 */
	public static ContentValues recordToValues(RecordMap map) {
		ContentValues values = new ContentValues();
		values.put("record_id", map.getRecordId());
		values.put("record_ct", map.getCreateTime());
		values.put("record_ut", map.getUpdateTime());
		byte[] data = map.getData();
		String dataFp = computeDataFingerprint(data);
		values.put("data", data);
		values.put("data_fp", dataFp);
		return values;
	}
	
	/**
	 * Only the first row is used. Returns null when no row matches or when recordFromCursor
	 * rejects the row.
	 */
	public static RecordMap queryRecordById(Context context, String recordId) {

		Uri uri = Uri.withAppendedPath(RECORD_URI, recordId);
		UserDataProvider provider = getInstance(context);
		Cursor c = provider.query(uri, null, null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			return null;
		}
		RecordMap m = recordFromCursor(context, c);
		c.close();
		return m;
	}
	
	/**
	 * 通过用户名获取
	 */
	public static List<PersonMap> queryPersonsByName(Context context, String name) {
		return queryPersons(context, PERSON_URI, "name=?", new String[] {name});
	}
	
	/**
	 * The gender is bound as a string argument; the male and female URIs in query use 1 and 0.
	 */
	public static List<PersonMap> queryPersonsByGender(Context context, int gender) {
		return queryPersons(context, PERSON_URI, "gender=?", new String[] {String.valueOf(gender)});
	}
	
	public static List<PersonMap> queryPersonsByDate(Context context, long date) {
		return queryPersons(context, PERSON_URI, "date=?", new String[] {String.valueOf(date)});
	}
	
	public static List<PersonMap> queryAllPersons(Context context) {
		return queryPersons(context, PERSON_URI, null, null);
	}
	
	/**
	 * Returns null when no fingerprint can be computed, and callers check for this. The name,
	 * gender and date columns are copies made for filtering in SQL, while reads rebuild the person
	 * only from the blob.
	 */
	public static ContentValues personToValues(PersonMap map) {
		//将数据序列化
		byte[] data = serializePerson(map);
		String dataFp = computeDataFingerprint(data);
		if (dataFp == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("person_id", map.getID());
		values.put("name", map.getName());
		values.put("gender", map.getGender());
		values.put("date", map.getDateTime());
		
		values.put("type", map.getType());
		values.put("version", map.getVersion());
		values.put("appid", map.getAppId());
		
		values.put("person_ct", map.getCreateTime());
		values.put("person_ut", map.getUpdateTime());
		
		values.put("data", data);
		values.put("data_fp", dataFp);
		return values;
	}
	
	/**
	 * Returns null when no row matches or when the fingerprint check or deserialization fails.
	 */
	public static PersonMap queryPersonById(Context context, String id) {
		Uri uri = Uri.withAppendedPath(PERSON_URI, id);
		UserDataProvider provider = getInstance(context);
		Cursor c = provider.query(uri, null, null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			return null;
		}
		PersonMap m = personFromCursor(c);
		c.close();
		return m;
	}	
	
	/**
	 * Builds a new provider when none exists or after close has cleared the helper. The helper is
	 * built from the context of the caller that triggers creation.
	 */
	public static UserDataProvider getInstance(Context context) {
		synchronized (UserDataProvider.class) {
			if (instance == null || instance.helper == null) {
				instance = new UserDataProvider(context);
			}
			return instance;
		}
	}
	
	/**
	 * A null result after an IOException makes personToValues return null, and makes both cursor
	 * readers reject the row.
	 */
	public static String computeDataFingerprint(byte[] input) {
		try {
			return Crc32Utils.computeCrc32HexFromBytes(input);
		} catch (IOException e) {
			DebugLog.logError(e.getMessage(), e);
		}
		return null;
	}
	
	/**
	 * Returns null for a corrupt stream, an unknown class, a null object, or an object that is not
	 * a PersonMap.
	 */
	public static PersonMap deserializePerson(byte[] data) {
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			Object object = ois.readObject();
			if (object == null) {
				return null;
			} else if (!(object instanceof PersonMap)) {
				return null;
			} else {
				return (PersonMap) object;				
			}
		} catch (StreamCorruptedException e) {
			DebugLog.logError(e.getMessage(), e);
		} catch (IOException e) {
			DebugLog.logError(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			DebugLog.logError(e.getMessage(), e);
		}
		return null;
	}
	
	/**
	 * Three checks run in order: the fingerprint, then the ID, then the persons. For example, a
	 * row with record_id "r1" whose blob yields a RecordMap reporting "r2" returns null. Each
	 * person ID is loaded with a separate query while this cursor is still open, and one missing
	 * person makes the whole record null.
	 */
	public static RecordMap recordFromCursor(Context context, Cursor c) {
		String recordId = c.getString(c.getColumnIndex("record_id"));
		String dataFp = c.getString(c.getColumnIndex("data_fp"));
		byte[] data = c.getBlob(c.getColumnIndex("data"));
		String fp = computeDataFingerprint(data);
		if (StringUtils.isEmpty(fp) || StringUtils.isEmpty(dataFp) || !fp.equals(dataFp)) {
			String error = "数据检验失败:db data:"+dataFp+"  data:"+fp;
			DebugLog.logMessage(error);
			return null;
		}
		RecordMap record = new RecordMap();
		record.setData(data);
		// Compares the column value with the ID the RecordMap reports after setData.
		if (!recordId.equals(record.getRecordId())) {
			String error = "数据ID不一置! db:"+recordId+"  data:"+record.getRecordId();
			DebugLog.logMessage(error);
			return null;
		}
		List<String> ids = record.getPersonIDs();
		List<PersonMap> persons = new ArrayList<PersonMap>();
		for (String id : ids) {
			PersonMap person = queryPersonById(context, id);
			if (person == null) {
				String error = "用户不存在:"+id;
				return null;
			} else {
				persons.add(person);
			}
		}
		record.addPersons(persons);
		return record;
	}
	
	/**
	 * Deserializes only after the stored and recomputed fingerprints are both non-empty and equal.
	 */
	public static PersonMap personFromCursor(Cursor c) {
		byte[] data = c.getBlob(c.getColumnIndex("data"));
		String dataFp = c.getString(c.getColumnIndex("data_fp"));
		String fp = computeDataFingerprint(data);
		if (StringUtils.isEmpty(dataFp) || StringUtils.isEmpty(fp) || !dataFp.equals(fp)) {
			String error = "数据检验失败:db data:"+fp+"  data:"+dataFp;
			DebugLog.logMessage(error);
			return null;
		}
		return deserializePerson(data);
	}
	
	/**
	 * Closes the helper and clears it while keeping the instance. Because the helper is now null,
	 * the next getInstance call creates a new provider.
	 */
	public static void close() {
		synchronized (UserDataProvider.class) {
			if (instance != null) {
				if (instance.helper != null) {
					instance.helper.close();
					instance.helper = null;
				}
			}
		}		
	}
	
	/**
	 * Follows the same steps as updateRecord but inserts the record row. SQLiteDatabase.insert
	 * returns -1 on failure instead of throwing, so the transaction is still marked successful.
	 */
	public static void insertRecord(Context context, RecordMap record) {
		Collection<PersonMap> persons = record.getPersons();
		SQLiteDatabase db = UserDataProvider.getInstance(context).getWritableDb();
		db.beginTransaction();
		//先插入用户，已存在的忽略
		for (PersonMap person : persons) {
			try {
				db.insertOrThrow("person", null, personToValues(person));
			} catch (Exception e) {
			}
		}
		
		//插入记录表
		db.insert("record", null, recordToValues(record));
		try {
			db.setTransactionSuccessful();
		} catch (Exception e) {
			DebugLog.logError(e.getMessage(), e);
		}
		db.endTransaction();
	}
	
	/**
	 * Create time and update time start with the same value.
	 */
	public static void saveRecord(Context context, String recordId, List<PersonMap> persons) {
		long when = System.currentTimeMillis();
		RecordMap record = new RecordMap(recordId, persons, when, when);
		insertRecord(context, record);
	}
	
	/**
	 * 添加一个新的用户
	 */
	public static Uri addPerson(Context context, PersonMap user) {
		return insertPersonAtUri(context, PERSON_URI, user);
	}
	
	/**
	 * 根据参数创建并添加一个新的用户
	 */
	public static Uri createAndAddPerson(Context context, String id, int gender, long dateTime, int type, String appId) {
		// Builds the person with PersonMap.newInstance and stores it through addPerson.
		PersonMap user = PersonMap.newInstance(id, gender, dateTime, type, appId);
		return addPerson(context, user);
	}
	
	/**
	 * Chooses the table from the URI. For ID-style URIs the second path segment becomes the key,
	 * but only when the caller gave no where clause; a caller's own where is used unchanged.
	 */
	public int delete(Uri uri, String where, String[] whereArgs) {
		int table = URI_MATCHER.match(uri);
        String table_name = null;
        switch (table) {
            case MATCH_PERSON:
            {
                table_name = "person";
            }
                break;
            case MATCH_PERSON_ID:
            {
                // For "person/abc", getPathSegments() is ["person", "abc"], so index 1 holds the
                // ID.
                String noteId = uri.getPathSegments().get(1);
                if (where == null && noteId != null) {
                    whereArgs = new String[] {noteId};
                    where = "person_id=?";
                }
                table_name = "person";
            }
                break;
            case MATCH_PERSON_MALE:
            case MATCH_PERSON_FEMALE:
            {
            	String noteId = uri.getPathSegments().get(1);
                if (where == null && noteId != null) {
                    whereArgs = new String[] {noteId};
                    where = "person_id=?";
                }
                table_name = "person";
            }
                break;
            case MATCH_RECORD:
            {
                table_name = "record";
            }
                break;
            case MATCH_RECORD_ID:
            {
            	String noteId = uri.getPathSegments().get(1);
                if (where == null && noteId != null) {
                    whereArgs = new String[] {noteId};
                    where = "record_id=?";
                }
                table_name = "record";
            }
                break;
            default:
                break;
        }
        return helper.getWritableDatabase().delete(table_name, where, whereArgs);
	}

	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Every person URI, including the ID, male and female forms, inserts into the same table, with
	 * no filtering. The returned URI appends the row ID to the given URI: inserting at .../person
	 * with row ID 5 gives .../person/5.
	 */
	public Uri insert(Uri uri, ContentValues values) {
		int table = URI_MATCHER.match(uri);
		String table_name = null;
        switch (table) {
		case MATCH_PERSON:
		case MATCH_PERSON_ID:
		case MATCH_PERSON_MALE:
		case MATCH_PERSON_FEMALE:
			table_name = "person";
			break;
		case MATCH_RECORD:
		case MATCH_RECORD_ID:
			table_name = "record";
			break;
		default:
			break;
		}
        long id = helper.getWritableDatabase().insert(table_name, null, values);
        Uri u = Uri.withAppendedPath(uri, String.valueOf(id));
		return u;
	}
	
	public SQLiteDatabase getWritableDb() {
		return helper.getWritableDatabase();
	}
	
	public SQLiteDatabase getReadableDb() {
		return helper.getReadableDatabase();
	}

	/**
	 * ID, male and female URIs add a fixed condition through appendWhere, which the builder
	 * combines with the caller's selection. Person lists sort by person_ct by default and record
	 * lists by record_ct, while a person ID lookup has no default sort. A sortOrder given by the
	 * caller always wins.
	 */
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        //check matching url!
        String defSortOrder = "record_ct";
        switch (URI_MATCHER.match(uri)) {
        case MATCH_PERSON:
        {
            qb.setProjectionMap(PERSON_PROJECTION);
            qb.setTables("person");
            defSortOrder = "person_ct";
        }
            break;
        case MATCH_PERSON_ID:
        {
            qb.setProjectionMap(PERSON_PROJECTION);
            qb.setTables("person");
            qb.appendWhere("person_id=");
            // appendWhereEscapeString quotes the segment, so a quote inside an ID is compared as a
            // literal character.
            qb.appendWhereEscapeString(uri.getPathSegments().get(1));
            defSortOrder = null;
        }
            break;
        case MATCH_PERSON_MALE:
        {
            qb.setProjectionMap(PERSON_PROJECTION);
            qb.setTables("person");
            // Male is stored as gender 1 and female as 0.
            qb.appendWhere("gender=1");
            defSortOrder = "person_ct";
        }
            break;
        case MATCH_PERSON_FEMALE:
        {
            qb.setProjectionMap(PERSON_PROJECTION);
            qb.setTables("person");
            qb.appendWhere("gender=0");
            defSortOrder = "person_ct";
        }
            break;
        case MATCH_RECORD:
        {
            qb.setTables("record");
        }
            break;
        case MATCH_RECORD_ID:
        {
            qb.setTables("record");
            qb.appendWhere("record_id=");
            qb.appendWhereEscapeString(uri.getPathSegments().get(1));
        }
            break;
        default:
            defSortOrder = null;
            break;
        }
        SQLiteDatabase db = getReadableDb();
        if(sortOrder == null){
            sortOrder = defSortOrder;
        }
        
        return qb.query(
                db,            // The database to query
                projection,    // The columns to return from the query
                selection,     // The columns for the where clause
                selectionArgs,     // The values for the where clause
                null,          // don't group the rows
                null,          // don't filter by row groups
                sortOrder      // The sort order
             );
	}

	/**
	 * Fills in the ID key from the path as delete does. Person URIs with a gender segment use that
	 * segment as the person_id value when no where clause is given.
	 */
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		int table = URI_MATCHER.match(uri);
		String table_name = null;
        
        switch (table) {
        case MATCH_PERSON:
        	table_name = "person";
            break;
        case MATCH_PERSON_ID:
        case MATCH_PERSON_MALE:
        case MATCH_PERSON_FEMALE:
        {
        	String noteId = uri.getPathSegments().get(1);
            if (where == null && noteId != null) {
                whereArgs = new String[] {noteId};
                where = "person_id=?";
            }
            table_name = "person";
        }
        	break;
        case MATCH_RECORD:
        	table_name = "record";
        	break;
        case MATCH_RECORD_ID:
        {
        	String noteId = uri.getPathSegments().get(1);
            if (where == null && noteId != null) {
                whereArgs = new String[] {noteId};
                where = "record_id=?";
            }
            table_name = "record";
        }
        	break;
        default:
            break;
		}
        return helper.getWritableDatabase().update(table_name, values, where, whereArgs);
	}
}
