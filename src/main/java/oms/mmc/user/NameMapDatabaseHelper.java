/*
 * Creates and migrates the local SQLite file that holds two tables, person and record, whose
 * definitions are built by the static SQL builders from the shared column constants. onCreate runs
 * both builders through createPersonTable and createRecordTable. onUpgrade chooses between a full
 * rebuild and a record-only rebuild based on the stored version. The column constants are public
 * so other code can name the same columns when reading and writing rows.
 */
package oms.mmc.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NameMapDatabaseHelper extends SQLiteOpenHelper {
	private static final String databaseName = "oms_mmc_namemap.dat";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, with the stored value
	 * as oldVersion; onUpgrade acts only when oldVersion is 3 or lower.
	 */
	public static final int databaseVersion =4;
	public static final String recordTable = "record";
	public static final String recordListTable = "record_list";
	public static final String recordIdColumn = "record_id";
	public static final String recordCreateTimeColumn = "record_ct";
	public static final String recordUpdateTimeColumn = "record_ut";
	/**
	 * Same string as dataColumn, and both fingerprint constants are also equal, so record and
	 * person rows use identical column names for their payload and fingerprint.
	 */
	public static final String recordDataColumn = "data";
	public static final String recordFingerprintColumn = "data_fp";
	
	public static final String personTable = "person";
	public static final String idColumn = "_id";
	public static final String personIdColumn = "person_id";
	public static final String nameColumn = "name";
	public static final String genderColumn = "gender";
	public static final String dateColumn = "date";
	public static final String typeColumn = "type";
	public static final String dataColumn = "data";
	public static final String personFingerprintColumn = "data_fp";
	public static final String versionColumn = "version";
	public static final String appIdColumn = "appid";
	public static final String personCreateTimeColumn = "person_ct";
	public static final String personUpdateTimeColumn = "person_ut";
	
	
	public NameMapDatabaseHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}
	
	/**
	 * Drops both record and record_list, then recreates only the record table through
	 * createRecordTable; the person table and its rows are left as they are.
	 */
	private void dropRecordTables(SQLiteDatabase db){
		String recordTableName = recordTable;
		String recordListTableName = recordListTable;
		String dropRecordList = "DROP TABLE IF EXISTS "+recordListTableName;
		String dropTable = "DROP TABLE IF EXISTS "+recordTableName;
		db.execSQL(dropTable);
		db.execSQL(dropRecordList);
		createRecordTable(db);
	}
	/**
	 * 生成record表生成的sql
	 * */
	public static String recordTableSql(String table){
		// record_id is not declared NOT NULL, and SQLite treats NULLs as distinct under UNIQUE, so
		// several rows without an id can coexist while any two equal non-null ids conflict.
		String sql = "CREATE TABLE IF NOT EXISTS "+table+" ("
					+ idColumn+" INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ recordIdColumn+" VARCHAR(50),"
					+ recordCreateTimeColumn + " BIGINT,"
					+ recordUpdateTimeColumn + " BIGINT,"
					+ recordDataColumn + " BLOB NOT NULL,"
					+ recordFingerprintColumn + " TEXT NOT NULL,"
					+ "CONSTRAINT \"UNIQUES_RECORD_ID\" UNIQUE ("
					+ "\""+recordIdColumn+"\")"
				+");";
		
		return sql;
	}
	/**
	 * 生成people表的sql
	 * @param table 表名
	 * */
	public static String personTableSql(String table){
		// Person rows must be unique both by person_id and by data_fp, so inserting a second
		// person with a different id but the same fingerprint is rejected by SQLite.
		String str = "CREATE TABLE IF NOT EXISTS "
				+ table+" ("
				+ idColumn+" INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ personIdColumn+" VARCHAR(50) NOT NULL,"
				+ nameColumn+" VARCHAR(50),"
				+ genderColumn+" INTEGER DEFAULT 1,"
				+ dateColumn+" BIGINT,"
				+ typeColumn+" INTEGER DEFAULT 0,"
				+ dataColumn+" BLOB NOT NULL,"
				+ personFingerprintColumn+" TEXT NOT NULL,"
				+ versionColumn + " INTEGER,"
				+ appIdColumn + " TEXT,"
				+ personCreateTimeColumn + " BIGINT,"
				+ personUpdateTimeColumn + " BIGINT,"
				+ "CONSTRAINT \"UNIQUES_PERSON_ID\" UNIQUE ("
				+ "\""+personIdColumn+"\"),"
				+ "CONSTRAINT \"UNIQUES_PERSON_FINGERPRINT\" UNIQUE ("
				+ "\""+personFingerprintColumn+"\")"
			+");";
		return str;
	}
	
	/**
	 * 创建档案列表
	 * @param db 数据库
	 * */
	protected void createRecordTable(SQLiteDatabase db){
		String recordTableName = recordTable;
		db.execSQL(recordTableSql(recordTableName));
	}
	/**
	 * 创建人员档案
	 * @param db 数据库
	 * */
	protected void createPersonTable(SQLiteDatabase db){
		String table = personTable;
		db.execSQL(personTableSql(table));
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建两个表
		createPersonTable(db);
		createRecordTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: a file at version 2 opened with version 4 takes this branch and loses every
		// person and record row, while a file at version 3 takes the next branch and keeps its
		// person rows.
		if(oldVersion<3){
			//这个版本之前不再更新
			String personTableName = personTable;
			String recordTableName = recordTable;
			String recordListTableName = recordListTable;
			db.execSQL("DROP TABLE IF EXISTS "+personTableName);
			db.execSQL("DROP TABLE IF EXISTS "+recordTableName);
			db.execSQL("DROP TABLE IF EXISTS "+recordListTableName);
			// Reusing onCreate makes the rebuilt schema identical to the one a fresh install gets.
			onCreate(db);
		}else if(oldVersion==3){
			dropRecordTables(db);
		}
	}

}
