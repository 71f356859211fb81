/*
 * Copies people and paired records from the local person and record tables into UserModel rows and
 * hands them to OnlineDatabase. importUsers first loads every person through queryPersons and
 * emits one single-user row for each non-empty order id found under the person keys. It then loads
 * records through queryRecords, which relies on recordFromCursor to keep only records whose data
 * matches its saved hash and whose persons all resolve through queryPersonById. Each record with
 * both a male and a female yields at most one couple row. The collected list is inserted in one
 * call, and only then is migrateTables invoked on the source tables.
 */
package oms.mmc.web.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataProvider;
import oms.mmc.web.model.ModelConstants.BAZIJINGPI_DEFAULT;
import oms.mmc.web.model.ModelConstants.ColumnIndex;
import oms.mmc.web.model.ModelConstants.JIUXING_KEY;

/**
 * 用户模型数据导入器
 */
public class UserModelImporter {

	/**
	 * 导入用户信息
	 * 
	 * @param database
	 */
	public static void importUsers(SQLiteDatabase database) {
		// The userModel built in this loop only serves as a template copied into each per-order
		// row and is never added itself, so a person with no order keys adds nothing.
		List<PersonMap> personList = queryPersons(database);
		List<UserModel> userModelList = new ArrayList<UserModel>();
		for (PersonMap person : personList) {
			UserModel userModel = new UserModel();
			userModel.setUserType(0);
			userModel.setName(person.getName());
			userModel.setGender(person.getGender());
			// The stored time is divided by 1000 to turn milliseconds into seconds, e.g.
			// 1500000000000 becomes 1500000000.
			userModel.setBirthday(person.getDateTime() / DateUtils.SECOND_IN_MILLIS);
			// The isWeiZhi flag is stored as the int 1 or 0 rather than a boolean.
			userModel.setIsUnHour(person.getBoolean("isWeiZhi") ? 1 : 0);
			String orderId = null;
			// Each order key is checked in turn and a null or empty value is skipped; a person
			// holding several keys produces one row per key, all sharing the same name, birthday,
			// gender and flag.
			orderId = person.getString(JIUXING_KEY.ONLINE_BAZI_JINPI, null);
			if (!TextUtils.isEmpty(orderId)) {
				// A fresh UserModel is made for each order so that the orderId and cesuanName set
				// next are not shared between rows already added to the list.
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.BAZIJINGPI_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_QIUZHI_BAODIAN, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.ZEYE_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_ZHUANSHI_SHU, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.LUNHUISHU_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_XINGMING_MINGYUN, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.XIANGPI_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_YINYUAN_CESHI, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.GANQINGYUNSHI_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_WEILAI_HUNYIN, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.TOUSHIHUNYIN_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_SHINIAN_DAYUN, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.BAZIYUNSHI_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_LIUNIAN, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.LIUNIAN_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_JIUXING, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.JIUXING_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
			orderId = person.getString(JIUXING_KEY.ONLINE_XINGDONG_BAOBEI, null);
			if (!TextUtils.isEmpty(orderId)) {
				UserModel bazijingpiModel = new UserModel(userModel.getUserType(), userModel.getName(), userModel.getBirthday(), userModel.getGender(), userModel.getIsUnHour());
				bazijingpiModel.setOrderId(orderId);
				bazijingpiModel.setCesuanName(BAZIJINGPI_DEFAULT.XINDONGBAOBEI_DEFAULT);
				userModelList.add(bazijingpiModel);
			}
		}
		// Records arrive already filtered by queryRecords, so each one here has every listed
		// person loaded.
		List<RecordMap> recordList = queryRecords(database);
		for (RecordMap record : recordList) {
			List<PersonMap> persons = record.getPersons();
			PersonMap male = null, female = null;
			// Gender 0 counts as female and any other value as male; if two persons share a
			// gender, the later one in the list replaces the earlier.
			for (PersonMap person : persons) {
				if (person.getGender() == 0) {
					female = person;
				} else {
					male = person;
				}
			}
			// 记录中缺少一方时跳过该记录
			if (male == null || female == null) {
				continue;
			}
			UserModel userModel = new UserModel();
			// User type 1 marks a couple row, which stores separate male and female names,
			// birthdays and flags instead of the single-user fields.
			userModel.setUserType(1);
			userModel.setMaleName(male.getName());
			userModel.setFemaleName(female.getName());
			userModel.setMaleBirthday(male.getDateTime() / DateUtils.SECOND_IN_MILLIS);
			userModel.setFemaleBirthday(female.getDateTime() / DateUtils.SECOND_IN_MILLIS);
			int maleIsUnHour = male.getBoolean("isWeiZhi") ? 1 : 0;
			int femaleIsUnHour = female.getBoolean("isWeiZhi") ? 1 : 0;
			userModel.setMaleIsUnHour(maleIsUnHour);
			userModel.setFemaleIsUnHour(femaleIsUnHour);
			String orderId = null;
			// Only the marriage key is read from the record; when it is empty, the couple row is
			// built but never added.
			orderId = record.getString(JIUXING_KEY.ONLINE_BZAI_HEHUN, null);
			if (!TextUtils.isEmpty(orderId)) {
				userModel.setOrderId(orderId);
				userModel.setCesuanName(BAZIJINGPI_DEFAULT.HEHUN_DEFAULT);
				userModelList.add(userModel);
			}
		}
		// All collected rows are inserted in one call, and only after both loops finish;
		// migrateTables then runs on the three source tables.
		OnlineDatabase.insertUserList(database, userModelList);
		OnlineDatabase.migrateTables(database, "ordermap", "record",
				"person");
	}

	/**
	 * Returns null, so queryRecords leaves the row out, when the hash check fails, when the parsed
	 * data names a different record id than column INDEX_1, or when any listed person id is not
	 * found in the person table.
	 */
	public static RecordMap recordFromCursor(SQLiteDatabase database, Cursor recordCursor) {
		String recordId = recordCursor.getString(ColumnIndex.INDEX_1);
		byte[] data = recordCursor.getBlob(ColumnIndex.INDEX_4);
		String hash = recordCursor.getString(ColumnIndex.INDEX_5);
		// The fingerprint is recomputed from the blob and compared with the value saved beside it;
		// an empty value on either side is treated as a mismatch.
		String localHash = UserDataProvider.computeDataFingerprint(data);
        // 数据哈希与保存的哈希一致才解析
        if (!StringUtils.isEmpty(localHash) && !StringUtils.isEmpty(hash) && localHash.equals(hash)) {
            RecordMap record = new RecordMap();
            record.setData(data);
            if (!recordId.equals(record.getRecordId())) {
                return null;
            }
            // Every person id must resolve; a single missing person discards the whole record
            // instead of keeping a partial pair.
            List<String> ids = record.getPersonIDs();
            List<PersonMap> persons = new ArrayList<PersonMap>();
            for (String personId : ids) {
                PersonMap person;
                if ((person = queryPersonById(database, personId)) == null) {
                    return null;
                } else {
                    persons.add(person);
                }
            }
            record.addPersons(persons);
            return record;
        } else {
            return null;
        }
    }

	/**
	 * Queries by person_id and parses only the first matching row; any further matches are
	 * ignored, and the cursor is closed on both return paths.
	 */
	private static PersonMap queryPersonById(SQLiteDatabase database, String personId) {
		 Cursor c = database.query("person",
                 null, "person_id=?",
                 new String[] { personId },
                 null, null, null);
         if (!c.moveToFirst()) {
             c.close();
             return null;
         }

         PersonMap map  = UserDataProvider.personFromCursor(c);

         c.close();
         return map;
	}

	/**
     * 导入数据前获取record信息
     */
    public static List<RecordMap> queryRecords(SQLiteDatabase database) {
        List<RecordMap> recordList = new ArrayList<RecordMap>();
        // Reads all columns of every record row with no filter or ordering.
        Cursor c = database.query("record", null, null, null, null, null, null);
        // moveToFirst returns false on an empty table, so an empty list is returned at once.
        if (!c.moveToFirst()) {
            c.close();
            return recordList;
        }
        // Each row is passed to recordFromCursor, which may run further person queries while this
        // cursor stays open.
        while (!c.isAfterLast()) {
            RecordMap recordMap = recordFromCursor(database, c);
            if (recordMap != null) {
                recordList.add(recordMap);
            }
            c.moveToNext();
        }
        c.close();
        return recordList;
    }
	
    /**
     * 导入数据前获取人员信息
     */
	public static List<PersonMap> queryPersons(SQLiteDatabase database) {
		List<PersonMap> personList = new ArrayList<PersonMap>();
        // Reads every person row; rows for which personFromCursor returns null are dropped.
        Cursor c = database.query("person", null, null, null, null, null, null);
        if (!c.moveToFirst()) {
            c.close();
            return personList;
        }
       
        while (!c.isAfterLast()) {
            PersonMap personMap = UserDataProvider.personFromCursor(c);
            if (personMap != null) {
                personList.add(personMap);
            }
            c.moveToNext();
        }
        c.close();
		return personList;
	}
}
