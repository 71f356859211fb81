/*
 * A Parcelable record that holds one user's data. The fields cover a name, birthday, gender and
 * isUnHour; a male/female pair of names, birthdays and isUnHour flags; and email, orderId,
 * cesuanName and cesuanType. Values come in through the setters or constructors and come out
 * through the getters. writeToParcel flattens all sixteen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR exposes that constructor to the Android
 * framework. A field that is never set keeps its Java default: null for strings and 0 for numbers.
 */
package oms.mmc.web.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {

    /**
     * UserModelConverter switches on this value. Values 0 to 3 decide which of the fields below it
     * fills from JSON.
     */
    private int userType;
    private String orderId;
    private String name;
    private String familyName;
    /**
     * Only the converters give meaning to 0 and negative values: they treat a birthday of 0 or
     * less as absent and leave it out of ContentValues and JSON.
     */
    private long birthday;
    private int gender;
    private int isUnHour;
    private String email;
    private String cesuanName;
    private String maleName;
    private long maleBirthday;
    private int maleIsUnHour;
    private String femaleName;
    private long femaleBirthday;
    private int femaleIsUnHour;
    private String cesuanType;

    /**
     * UserModelConverter uses this empty constructor and then fills the object field by field
     * through the setters.
     */
    public UserModel() {
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    public void setMaleIsUnHour(int maleIsUnHour) {
        this.maleIsUnHour = maleIsUnHour;
    }

    public void setMaleBirthday(long maleBirthday) {
        this.maleBirthday = maleBirthday;
    }

    public void setIsUnHour(int isUnHour) {
        this.isUnHour = isUnHour;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    public void setFemaleIsUnHour(int femaleIsUnHour) {
        this.femaleIsUnHour = femaleIsUnHour;
    }

    public void setFemaleBirthday(long femaleBirthday) {
        this.femaleBirthday = femaleBirthday;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCesuanType(String cesuanType) {
        this.cesuanType = cesuanType;
    }

    public void setCesuanName(String cesuanName) {
        this.cesuanName = cesuanName;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getUserType() {
        return userType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getMaleName() {
        return maleName;
    }

    public int getMaleIsUnHour() {
        return maleIsUnHour;
    }

    public long getMaleBirthday() {
        return maleBirthday;
    }

    public int getIsUnHour() {
        return isUnHour;
    }

    public int getGender() {
        return gender;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public int getFemaleIsUnHour() {
        return femaleIsUnHour;
    }

    public long getFemaleBirthday() {
        return femaleBirthday;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }

    public String getCesuanType() {
        return cesuanType;
    }

    public String getCesuanName() {
        return cesuanName;
    }

    public long getBirthday() {
        return birthday;
    }


    /**
     * Returning 0 declares that the parcel holds no special objects, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this write order is the only contract with the
        // Parcel constructor. It differs from the field declaration order (for example, orderId
        // comes after email). A new field must be added at the same position in both methods, or
        // every value after it is read into the wrong field.
        dest.writeInt(userType);
        dest.writeString(name);
        dest.writeString(familyName);
        dest.writeLong(birthday);
        dest.writeInt(gender);
        dest.writeString(email);
        dest.writeString(orderId);
        dest.writeString(cesuanName);
        dest.writeString(maleName);
        dest.writeLong(maleBirthday);
        dest.writeString(femaleName);
        dest.writeLong(femaleBirthday);
        dest.writeInt(isUnHour);
        dest.writeInt(maleIsUnHour);
        dest.writeInt(femaleIsUnHour);
        dest.writeString(cesuanType);
    }


    /**
     * Reads the values in exactly the order writeToParcel wrote them. Reading a string where a
     * long was written would misalign every later field.
     */
    protected UserModel(Parcel in) {
        userType = in.readInt();
        name = in.readString();
        familyName = in.readString();
        birthday = in.readLong();
        gender = in.readInt();
        email = in.readString();
        orderId = in.readString();
        cesuanName = in.readString();
        maleName = in.readString();
        maleBirthday = in.readLong();
        femaleName = in.readString();
        femaleBirthday = in.readLong();
        isUnHour = in.readInt();
        maleIsUnHour = in.readInt();
        femaleIsUnHour = in.readInt();
        cesuanType = in.readString();
    }

    /**
     * The framework finds this static field by the name CREATOR to rebuild instances. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }

        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }
    };

    /**
     * Sets only these five fields. The pair, email, order and cesuan fields stay null or 0.
     */
    public UserModel(int userType, String name, long birthday, int gender, int isUnHour) {
        this.userType = userType;
        this.name = name;
        this.birthday = birthday;
        this.gender = gender;
        this.isUnHour = isUnHour;

    }

    /**
     * Sets only userType. Every other field keeps its default.
     */
    public UserModel(int userType) {
        this.userType = userType;
    }
}
