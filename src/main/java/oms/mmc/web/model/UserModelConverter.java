/*
 * Converts user records between four forms: JSON (as text or JSONObject), UserModel,
 * ContentValues, and Cursor rows. The JSON readers switch on userType, and each value from 0 to 3
 * selects a different set of keys. orderId and cesuanName are read for every type. The Cursor
 * readers take columns by fixed index 1 to 16 in the same order that UserModel uses for its
 * Parcel, and column 0 is never read. The writers skip empty strings and non-positive birthdays,
 * so a missing value shows up as an absent key. The JSON methods catch their own exceptions and
 * return null instead of throwing.
 */
package oms.mmc.web.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONObject;

public class UserModelConverter {


    /**
     * Returns null in three cases: the text is null or empty, the text is not valid JSON, or a
     * required key is missing. Missing required keys make getInt, getString or getLong throw, and
     * the catch below handles it. userType, orderId and cesuanName are always required, and type 1
     * also requires both names and both birthdays. Keys read with opt fall back to "" or 0. For
     * example, {"userType":0,"orderId":"A1","cesuanName":"c"} yields a model with name "",
     * birthday 0 and gender 0.
     */
    public static UserModel fromJson(String JsonDataStr) {
        if (TextUtils.isEmpty(JsonDataStr))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(JsonDataStr);
            UserModel userModel = new UserModel();
            int userType = jsonObject.getInt("userType");
            userModel.setUserType(userType);
            // A userType outside 0 to 3 matches no case, so only userType and the common fields
            // set after the switch are filled.
            switch (userType) {
                case 0:
                    String name = jsonObject.optString("name");
                    long birthday = jsonObject.optLong("birthday");
                    int gender = jsonObject.optInt("gender");
                    int isUnHour = jsonObject.optInt("isUnHour");
                    userModel.setName(name);
                    userModel.setBirthday(birthday);
                    userModel.setGender(gender);
                    userModel.setIsUnHour(isUnHour);
                    break;
                case 1:
                    // These four reads throw when their keys are absent. The two isUnHour flags
                    // are optional and default to 0.
                    String maleName = jsonObject.getString("maleName");
                    long maleBirthday = jsonObject.getLong("maleBirthday");
                    String femaleName = jsonObject.getString("femaleName");
                    long femaleBirthday = jsonObject.getLong("femaleBirthday");
                    int maleIsUnHour = jsonObject.optInt("maleIsUnHour");
                    int femaleIsUnHour = jsonObject.optInt("femaleIsUnHour");
                    userModel.setMaleName(maleName);
                    userModel.setMaleBirthday(maleBirthday);
                    userModel.setFemaleName(femaleName);
                    userModel.setFemaleBirthday(femaleBirthday);
                    userModel.setMaleIsUnHour(maleIsUnHour);
                    userModel.setFemaleIsUnHour(femaleIsUnHour);
                    break;
                case 2:
                    // For type 2, the familyName key is stored through setName. The model's
                    // familyName field therefore stays null for objects built here.
                    String familyName = jsonObject.optString("familyName");
                    long familyBirthday = jsonObject.optLong("birthday");
                    int familyGender = jsonObject.optInt("gender");
                    int familyIsUnHour = jsonObject.optInt("isUnHour");
                    userModel.setName(familyName);
                    userModel.setBirthday(familyBirthday);
                    userModel.setGender(familyGender);
                    userModel.setIsUnHour(familyIsUnHour);
                    break;
                // A missing or empty cesuanType leaves the field null rather than "".
                case 3:
                    String cesuanType = jsonObject.optString("cesuanType");
                    if (!TextUtils.isEmpty(cesuanType))
                        userModel.setCesuanType(cesuanType);
                    break;
            }
            // Empty email is skipped, so getEmail returns null instead of "". orderId and
            // cesuanName are read after the switch, so if either is missing the whole result is
            // null even when the type-specific keys parsed.
            String email = jsonObject.optString("email");
            String orderId = jsonObject.getString("orderId");
            String cesuanName = jsonObject.getString("cesuanName");
            if (!TextUtils.isEmpty(email))
                userModel.setEmail(email);
            userModel.setOrderId(orderId);
            userModel.setCesuanName(cesuanName);
            return userModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Uses the same switch on userType but produces ContentValues keyed by field name. Type 1 here
     * also requires maleIsUnHour and femaleIsUnHour through getInt, and type 2 requires the
     * familyName key. A missing required key, or a null jsonObject, raises an exception that is
     * caught, and the method returns null.
     */
    public static ContentValues jsonToContentValues(JSONObject jsonObject) {
        try {
            ContentValues contentValues = new ContentValues();
            int userType = jsonObject.getInt("userType");
            contentValues.put("userType", userType);
            switch (userType) {
                case 0:
                    String name = jsonObject.optString("name");
                    long birthday = jsonObject.optLong("birthday");
                    int gender = jsonObject.optInt("gender");
                    int isUnHour = jsonObject.optInt("isUnHour");
                    // Empty names and birthdays of 0 or less produce no key. gender and isUnHour
                    // are always put, even when they are 0.
                    if (!TextUtils.isEmpty(name))
                        contentValues.put("name", name);
                    if (birthday > 0)
                        contentValues.put("birthday", birthday);
                    contentValues.put("gender", gender);
                    contentValues.put("isUnHour", isUnHour);
                    break;
                case 1:
                    String maleName = jsonObject.getString("maleName");
                    long maleBirthday = jsonObject.getLong("maleBirthday");
                    String femaleName = jsonObject.getString("femaleName");
                    long femaleBirthday = jsonObject.getLong("femaleBirthday");
                    int maleIsUnHour = jsonObject.getInt("maleIsUnHour");
                    int femaleIsUnHour = jsonObject.getInt("femaleIsUnHour");
                    contentValues.put("maleName", maleName);
                    contentValues.put("maleBirthday", maleBirthday);
                    contentValues.put("femaleName", femaleName);
                    contentValues.put("femaleBirthday", femaleBirthday);
                    contentValues.put("maleIsUnHour", maleIsUnHour);
                    contentValues.put("femaleIsUnHour", femaleIsUnHour);
                    break;
                case 2:
                    String familyName = jsonObject.getString("familyName");
                    long familyBirthday = jsonObject.optLong("birthday");
                    int familyGender = jsonObject.optInt("gender");
                    int familyIsUnHour = jsonObject.optInt("isUnHour");
                    // Unlike fromJson, this path keeps the value under the "familyName" key, and
                    // an empty value produces no key.
                    if (!TextUtils.isEmpty(familyName))
                        contentValues.put("familyName", familyName);
                    if (familyBirthday > 0)
                        contentValues.put("birthday", familyBirthday);
                    contentValues.put("gender", familyGender);
                    contentValues.put("isUnHour", familyIsUnHour);
                    break;
                case 3:
                    String cesuanType = jsonObject.optString("cesuanType");
                    if (!TextUtils.isEmpty(cesuanType))
                        contentValues.put("cesuanType", cesuanType);
                    break;
            }
            // Missing email produces no key. orderId and cesuanName must exist, or the catch
            // returns null.
            String email = jsonObject.optString("email");
            String orderId = jsonObject.getString("orderId");
            String cesuanName = jsonObject.getString("cesuanName");
            if (!TextUtils.isEmpty(email))
                contentValues.put("email", email);
            contentValues.put("orderId", orderId);
            contentValues.put("cesuanName", cesuanName);
            return contentValues;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Ignores userType and copies every field that has a value, whatever the type. Strings are
     * included only when non-empty and longs only when positive. userType, gender and the three
     * isUnHour ints are always put, even when 0. The method has no null check or catch, so a null
     * user throws. For example, a model with name "" and birthday 0 yields no "name" or "birthday"
     * key.
     */
    public static ContentValues toContentValues(UserModel user) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("userType", user.getUserType());
        if (!TextUtils.isEmpty(user.getName()))
            contentValues.put("name", user.getName());
        if (!TextUtils.isEmpty(user.getFamilyName()))
            contentValues.put("familyName", user.getFamilyName());
        if (user.getBirthday() > 0)
            contentValues.put("birthday", user.getBirthday());
        contentValues.put("gender", user.getGender());
        if (!TextUtils.isEmpty(user.getEmail()))
            contentValues.put("email", user.getEmail());
        if (!TextUtils.isEmpty(user.getOrderId()))
            contentValues.put("orderId", user.getOrderId());
        if (!TextUtils.isEmpty(user.getCesuanName()))
            contentValues.put("cesuanName", user.getCesuanName());
        if (!TextUtils.isEmpty(user.getMaleName()))
            contentValues.put("maleName", user.getMaleName());
        if (user.getMaleBirthday() > 0)
            contentValues.put("maleBirthday", user.getMaleBirthday());
        if (!TextUtils.isEmpty(user.getFemaleName()))
            contentValues.put("femaleName", user.getFemaleName());
        if (user.getFemaleBirthday() > 0) {
            contentValues.put("femaleBirthday", user.getFemaleBirthday());
        }
        contentValues.put("isUnHour", user.getIsUnHour());
        contentValues.put("maleIsUnHour", user.getMaleIsUnHour());
        contentValues.put("femaleIsUnHour", user.getFemaleIsUnHour());
        if (!TextUtils.isEmpty(user.getCesuanType()))
            contentValues.put("cesuanType", user.getCesuanType());

        return contentValues;
    }


    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor to a row
     * first. Column indexes 1 to 16 assume the table's column order matches these fields, and a
     * different column order silently fills the wrong fields. Column 0 is skipped. A null cursor
     * returns null.
     */
    public static UserModel fromCursor(Cursor cursor) {
        if (cursor != null) {
            UserModel user = new UserModel();
            user.setUserType(cursor.getInt(1));
            user.setName(cursor.getString(2));
            user.setFamilyName(cursor.getString(3));
            user.setBirthday(cursor.getLong(4));
            user.setGender(cursor.getInt(5));
            user.setEmail(cursor.getString(6));
            user.setOrderId(cursor.getString(7));
            user.setCesuanName(cursor.getString(8));
            user.setMaleName(cursor.getString(9));
            user.setMaleBirthday(cursor.getLong(10));
            user.setFemaleName(cursor.getString(11));
            user.setFemaleBirthday(cursor.getLong(12));
            user.setIsUnHour(cursor.getInt(13));
            user.setMaleIsUnHour(cursor.getInt(14));
            user.setFemaleIsUnHour(cursor.getInt(15));
            user.setCesuanType(cursor.getString(16));
            return user;
        }
        return null;
    }

    /**
     * Rebuilds from a cursor row the per-type JSON shape that fromJson reads. Email is always
     * present, written as "" when empty. The method returns null when orderId or cesuanName is
     * empty, when type 1 lacks either name, when userType is outside 0 to 3, or when any read
     * throws.
     */
    public static JSONObject cursorToJson(Cursor cursor) {
        try {
            int userType = cursor.getInt(1);
            String name = cursor.getString(2);
            String familyName = cursor.getString(3);
            long birthday = cursor.getLong(4);
            int gender = cursor.getInt(5);
            String email = cursor.getString(6);
            String orderId = cursor.getString(7);
            String cesuanName = cursor.getString(8);
            String maleName = cursor.getString(9);
            long maleBirthday = cursor.getLong(10);
            String femaleName = cursor.getString(11);
            long femaleBirthday = cursor.getLong(12);
            int isUnHour = cursor.getInt(13);
            int maleIsUnHour = cursor.getInt(14);
            int femaleIsUnHour = cursor.getInt(15);
            String cesuanType = cursor.getString(16);

            // Type 0 example: a row with name "", birthday 0 and gender 1 gives an object with no
            // name or birthday key, but with gender 1 and isUnHour.
            if (userType == 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userType", 0);
                if (!TextUtils.isEmpty(name))
                    jsonObject.put("name", name);
                if (birthday > 0)
                    jsonObject.put("birthday", birthday);
                jsonObject.put("gender", gender);
                if (!TextUtils.isEmpty(email)) {
                    jsonObject.put("email", email);
                } else {
                    jsonObject.put("email", "");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    jsonObject.put("orderId", orderId);
                } else {
                    return null;
                }
                if (!TextUtils.isEmpty(cesuanName)) {
                    jsonObject.put("cesuanName", cesuanName);
                } else {
                    return null;
                }
                jsonObject.put("isUnHour", isUnHour);
                return jsonObject;
            } else if (userType == 1) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userType", 1);
                // Both names are mandatory for type 1, but the birthdays are written even when
                // they are 0, unlike the type 0 and type 2 branches.
                if (!TextUtils.isEmpty(maleName)) {
                    jsonObject.put("maleName", maleName);
                } else {
                    return null;
                }
                jsonObject.put("maleBirthday", maleBirthday);
                if (!TextUtils.isEmpty(femaleName)) {
                    jsonObject.put("femaleName", femaleName);
                } else {
                    return null;
                }
                jsonObject.put("femaleBirthday", femaleBirthday);
                if (!TextUtils.isEmpty(email)) {
                    jsonObject.put("email", email);
                } else {
                    jsonObject.put("email", "");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    jsonObject.put("orderId", orderId);
                } else {
                    return null;
                }
                if (!TextUtils.isEmpty(cesuanName)) {
                    jsonObject.put("cesuanName", cesuanName);
                } else {
                    return null;
                }
                jsonObject.put("maleIsUnHour", maleIsUnHour);
                jsonObject.put("femaleIsUnHour", femaleIsUnHour);
                return jsonObject;
            } else if (userType == 2) {
                // Writes familyName under its own key, while fromJson stores that key through
                // setName.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userType", 2);
                if (!TextUtils.isEmpty(familyName))
                    jsonObject.put("familyName", familyName);
                jsonObject.put("gender", gender);
                if (birthday > 0)
                    jsonObject.put("birthday", birthday);
                if (!TextUtils.isEmpty(email)) {
                    jsonObject.put("email", email);
                } else {
                    jsonObject.put("email", "");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    jsonObject.put("orderId", orderId);
                } else {
                    return null;
                }
                if (!TextUtils.isEmpty(cesuanName)) {
                    jsonObject.put("cesuanName", cesuanName);
                } else {
                    return null;
                }
                jsonObject.put("isUnHour", isUnHour);
                return jsonObject;
            } else if (userType == 3) {
                // Type 3 carries only email, cesuanType when present, orderId and cesuanName.
                JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(email)) {
                    jsonObject.put("email", email);
                } else {
                    jsonObject.put("email", "");
                }
                if (!TextUtils.isEmpty(cesuanType))
                    jsonObject.put("cesuanType", cesuanType);
                if (!TextUtils.isEmpty(orderId)) {
                    jsonObject.put("orderId", orderId);
                } else {
                    return null;
                }
                if (!TextUtils.isEmpty(cesuanName)) {
                    jsonObject.put("cesuanName", cesuanName);
                } else {
                    return null;
                }
                return jsonObject;
            }
        } catch (Exception e) {

        }
        // Reached for any userType outside 0 to 3, or after an exception that the empty catch
        // discarded without logging.
        return null;
    }

}
