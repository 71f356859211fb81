/*
 * Holds the settings for opening a web page with in-app payment: the page address and title, the
 * user's profile, which payment methods are on, and the version and rule values for the payment
 * flow. Callers fill it through setters, then pass it to another component as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep: both walk the same fields in the
 * same order with matching types, so the copy read back equals the one written. Declared defaults
 * apply only to objects built with the empty constructor; an unparcelled object takes each
 * parceled field from the parcel instead.
 */
package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.pay.MMCPayController;

public class WebIntentParams implements Parcelable {
    /**
     * Shared key for passing this object between components; the sending and receiving sides must
     * use this same constant so the lookup matches.
     */
    public static final String COM_MMC_WEB_INTENT_PARAMS = "com_velviria_web_intent_params";

    //**************************关于支付相关的版本*****************************
    public static final int PAY_VERSION_V1 = 1;
    /**
     * Values meant for setPayVersion; payVersion starts at PAY_VERSION_V3 and travels through the
     * parcel as a plain int, so any int is accepted without a check.
     */
    public static final int PAY_VERSION_V2 = 2;
    public static final int PAY_VERSION_V3 = 3;

    /**
     * Some fields further down are public and can be written directly, bypassing their setters;
     * either way the value reaching writeToParcel is whatever the field holds at that moment.
     */
    private boolean isgm = false;
    private boolean isEnableHuaweiPay = false;
    private String mUrl;
    /**
     * Kept as a string, default "200", and parceled as-is.
     */
    private String mOnlinePayVersion = "200";//在线支付的版本号
    private String mAppSpell = "MMCSDK"; //应用类型
    private String mTitle;

    private String mProductId;//商品支付的ID
    private boolean isWxV3 = true;//是否使用微信支付V3 接口
    private String mAppName;
    private String mUserName;
    /**
     * Birthday and gender both start at 0 and stay 0 until their setters are called.
     */
    private long mBirthday = 0;
    private String mEmail;
    private int mGender = 0;
    private String mOnlinePayPoint;
    /**
     * May be null: writeStringArray and createStringArray carry a null array back as null and an
     * empty array back as empty.
     */
    private String[] mServerIdsForOnline;
    private String mChannel;
    private int mOnlineType;
    private String mOrderIdKey;
    private boolean useAndroidM = false; //是否使用Android M 来支付
    private boolean hiddenPrice = false;
    /**
     * Parceled with writeParcelable and read back with its own class loader; a null value
     * round-trips as null.
     */
    public MMCPayController.ServiceContent serviceContent;
    /**
     * The first three payment switches default to on and the last one to off; all four are
     * parceled as single bytes.
     */
    public boolean enableAliPay = true;
    public boolean enabWxPay = true;
    public boolean enabUnionPay = true;
    public boolean enabGmPay = false;
    private String userId;
    private String bussinessId;


    //******************** 支付方式V3版本中的参数 *******************************

    private String nwVersion;

    /**
     * 支付V3 中声明支付版本
     */
    private int payVersion = PAY_VERSION_V3;

    /**
     * 支付V3 中声明ruleId
     */
    private String ruleId = "0101001";


    public void setWxV3(boolean wxV3) {
        isWxV3 = wxV3;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUseAndroidM(boolean useAndroidM) {
        this.useAndroidM = useAndroidM;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setServiceContent(MMCPayController.ServiceContent serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setServerIdsForOnline(String[] serverIdsForOnline) {
        mServerIdsForOnline = serverIdsForOnline;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setPayVersion(int payVersion) {
        this.payVersion = payVersion;
    }

    public void setOrderIdKey(String orderIdKey) {
        mOrderIdKey = orderIdKey;
    }

    public void setOnlineType(int onlineType) {
        mOnlineType = onlineType;
    }

    public void setOnlinePayVersion(String onlinePayVersion) {
        mOnlinePayVersion = onlinePayVersion;
    }

    public void setOnlinePayPoint(String onlinePayPoint) {
        mOnlinePayPoint = onlinePayPoint;
    }

    public void setNwVersion(String nwVersion) {
        this.nwVersion = nwVersion;
    }

    public void setGm(boolean isgm) {
        this.isgm = isgm;
    }

    public void setHiddenPrice(boolean hiddenPrice) {
        this.hiddenPrice = hiddenPrice;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    /**
     * Unlike the other setters this one returns the same instance, so it can be chained, e.g. new
     * WebIntentParams().setEnableHuaweiPay(true) still yields the object.
     */
    public WebIntentParams setEnableHuaweiPay(boolean enableHuaweiPay) {
        isEnableHuaweiPay = enableHuaweiPay;
        return this;
    }

    public void setEnableAliPay(boolean enableAliPay) {
        this.enableAliPay = enableAliPay;
    }

    public void setEnabWxPay(boolean enabWxPay) {
        this.enabWxPay = enabWxPay;
    }

    public void setEnabUnionPay(boolean enabUnionPay) {
        this.enabUnionPay = enabUnionPay;
    }

    public void setEnabGmPay(boolean enabGmPay) {
        this.enabGmPay = enabGmPay;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public void setBirthday(long birthday) {
        mBirthday = birthday;
    }

    public void setAppSpell(String appSpell) {
        mAppSpell = appSpell;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public boolean isGm() {
        return isgm;
    }


    public boolean isWxV3() {
        return isWxV3;
    }

    public boolean isUseAndroidM() {
        return useAndroidM;
    }

    public boolean isHiddenPrice() {
        return hiddenPrice;
    }

    public boolean isEnableHuaweiPay() {
        return isEnableHuaweiPay;
    }

    public boolean isEnableAliPay() {
        return enableAliPay;
    }

    public boolean isEnabWxPay() {
        return enabWxPay;
    }

    public boolean isEnabUnionPay() {
        return enabUnionPay;
    }

    public boolean isEnabGmPay() {
        return enabGmPay;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public MMCPayController.ServiceContent getServiceContent() {
        return serviceContent;
    }

    public String[] getServerIdsForOnline() {
        return mServerIdsForOnline;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getProductId() {
        return mProductId;
    }

    public int getPayVersion() {
        return payVersion;
    }

    public String getOrderIdKey() {
        return mOrderIdKey;
    }

    public int getOnlineType() {
        return mOnlineType;
    }

    public String getOnlinePayVersion() {
        return mOnlinePayVersion;
    }

    public String getOnlinePayPoint() {
        return mOnlinePayPoint;
    }

    public String getNwVersion() {
        return nwVersion;
    }

    public int getGender() {
        return mGender;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public long getBirthday() {
        return mBirthday;
    }

    public String getAppSpell() {
        return mAppSpell;
    }

    public String getAppName() {
        return mAppName;
    }

    /**
     * Keeps the field defaults: pay version V3, online pay version "200", app spell "MMCSDK",
     * WeChat V3 on, and the first three payment switches on.
     */
    public WebIntentParams() {
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the reader maps any
        // non-zero byte back to true, so isgm=true writes 1 and reads back true. This order is the
        // wire format: a new field needs its write appended here and its read at the matching
        // position in the Parcel constructor, or every later value is read from the wrong offset.
        dest.writeByte(this.isgm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableHuaweiPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.mUrl);
        dest.writeString(this.mOnlinePayVersion);
        dest.writeString(this.mAppSpell);
        dest.writeString(this.mTitle);
        dest.writeString(this.mProductId);
        dest.writeByte(this.isWxV3 ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAppName);
        dest.writeString(this.mUserName);
        dest.writeLong(this.mBirthday);
        dest.writeString(this.mEmail);
        dest.writeInt(this.mGender);
        dest.writeString(this.mOnlinePayPoint);
        // Paired with createStringArray in the Parcel constructor, which rebuilds the array with
        // its length.
        dest.writeStringArray(this.mServerIdsForOnline);
        dest.writeString(this.mChannel);
        dest.writeString(this.mOrderIdKey);
        dest.writeInt(this.mOnlineType);
        dest.writeByte(this.useAndroidM ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiddenPrice ? (byte) 1 : (byte) 0);
        // Passes the caller's flags down so the nested object is written under the same write
        // flags.
        dest.writeParcelable(this.serviceContent, flags);
        dest.writeByte(this.enableAliPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabWxPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabUnionPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabGmPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.nwVersion);
        dest.writeString(this.userId);
        dest.writeInt(this.payVersion);
        dest.writeString(this.bussinessId);
        dest.writeString(this.ruleId);
    }

    /**
     * Reads every parceled field in exactly the order writeToParcel wrote it; it is reached
     * through CREATOR when the parcel is unpacked.
     */
    protected WebIntentParams(Parcel in) {
        this.isgm = in.readByte() != 0;
        this.isEnableHuaweiPay = in.readByte() != 0;
        this.mUrl = in.readString();
        this.mOnlinePayVersion = in.readString();
        this.mAppSpell = in.readString();
        this.mTitle = in.readString();
        this.mProductId = in.readString();
        this.isWxV3 = in.readByte() != 0;
        this.mAppName = in.readString();
        this.mUserName = in.readString();
        this.mBirthday = in.readLong();
        this.mEmail = in.readString();
        this.mGender = in.readInt();
        this.mOnlinePayPoint = in.readString();
        this.mServerIdsForOnline = in.createStringArray();
        this.mChannel = in.readString();
        this.mOrderIdKey = in.readString();
        this.mOnlineType = in.readInt();
        this.useAndroidM = in.readByte() != 0;
        this.hiddenPrice = in.readByte() != 0;
        // ServiceContent's own class loader is given so the nested Parcelable class can be
        // resolved even where the default loader would not find it.
        this.serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
        this.enableAliPay = in.readByte() != 0;
        this.enabWxPay = in.readByte() != 0;
        this.enabUnionPay = in.readByte() != 0;
        this.enabGmPay = in.readByte() != 0;
        this.nwVersion = in.readString();
        this.userId = in.readString();
        this.payVersion = in.readInt();
        this.bussinessId = in.readString();
        this.ruleId = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR: the system calls createFromParcel to rebuild
     * instances, and newArray returns a typed array of the given size whose slots start as null.
     */
    public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel source) {
            return new WebIntentParams(source);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            return new WebIntentParams[size];
        }
    };

    private String homeUrl;

    /** The app's home page address. */
    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }
}
