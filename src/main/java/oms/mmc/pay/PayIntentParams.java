/*
 * Carries every option of one payment to the payment page as a Parcelable extra under KEY.
 * startPay wraps it in an Intent for startActivityForResult with REQUEST_CODE, and the page
 * rebuilds it through CREATOR and the Parcel constructor. Strings, the platform id, the SKU array
 * and serviceContent are written one field at a time, and the ten boolean switches travel together
 * in one array.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 支付页面的参数（Intent extra "com_velviria_pay_intent_params"）。
 */
public class PayIntentParams implements Parcelable {
    public static final String KEY = "com_velviria_pay_intent_params";
    /**
     * The caller's onActivityResult should match this code to recognise the payment page's result.
     */
    public static final int REQUEST_CODE = 0x1001;

    public String userid;
    public String username;
    public String productid;
    public String serverid;
    public String productName;
    public String productContent;
    public String productOriginPrice;
    public String channel;
    public String prizeid;
    public String prizeRuldid;
    public String couponTitle;
    public String orderId;
    public String onLineOrderId;
    public String onLineServerId;
    public String onLineParamsKey;
    public String mmAppCode;
    public int orderPlatformid;
    public String[] consumableSkus;
    public MMCPayController.ServiceContent serviceContent;
    /**
     * Only these two switches default to true; the other eight booleans start false when the
     * object comes from the no-argument constructor.
     */
    public boolean enableAliPay = true;
    public boolean enabWxPay = true;
    public boolean enabUnionPay;
    public boolean enabGmPay;
    public boolean enablePrize;
    public boolean hiddenPrice;
    public boolean useAndroidM;
    public boolean useCustomerProName;
    public boolean isWxPayV3;
    public boolean isGoogleSub;

    public PayIntentParams() {
    }

    /** 有产品号和服务号才可支付 */
    public static boolean isPayParamsValid(PayIntentParams params) {
        // Null params, a null or empty productid, or a null serviceContent all fail; serverid is
        // not consulted.
        return params != null && !TextUtils.isEmpty(params.productid) && params.serviceContent != null;
    }

    /** 打开支付页面，结果回到 activity 的 onActivityResult */
    public static void startPay(Activity activity, PayIntentParams params, Class<?> payActivityClass) {
        Intent intent = new Intent(activity, payActivityClass);
        intent.putExtra(KEY, params);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Reads must follow writeToParcel's order exactly, because Parcel values carry no names. A new
     * field must be added at the same position on both sides.
     */
    protected PayIntentParams(Parcel in) {
        userid = in.readString();
        username = in.readString();
        productid = in.readString();
        serverid = in.readString();
        productName = in.readString();
        productContent = in.readString();
        productOriginPrice = in.readString();
        channel = in.readString();
        prizeid = in.readString();
        prizeRuldid = in.readString();
        couponTitle = in.readString();
        orderId = in.readString();
        onLineOrderId = in.readString();
        onLineServerId = in.readString();
        onLineParamsKey = in.readString();
        mmAppCode = in.readString();
        orderPlatformid = in.readInt();
        // createStringArray returns null when a null array was written, so a null consumableSkus
        // stays null through the round trip.
        consumableSkus = in.createStringArray();
        // ServiceContent's class loader lets readParcelable find that class's CREATOR.
        serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
        // The array length must equal the ten values written, or readBooleanArray rejects the
        // parcel. flags[0] to flags[9] map to the fields in the written order.
        boolean[] flags = new boolean[10];
        in.readBooleanArray(flags);
        enableAliPay = flags[0];
        enabWxPay = flags[1];
        enabUnionPay = flags[2];
        enabGmPay = flags[3];
        enablePrize = flags[4];
        hiddenPrice = flags[5];
        useAndroidM = flags[6];
        useCustomerProName = flags[7];
        isWxPayV3 = flags[8];
        isGoogleSub = flags[9];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(username);
        dest.writeString(productid);
        dest.writeString(serverid);
        dest.writeString(productName);
        dest.writeString(productContent);
        dest.writeString(productOriginPrice);
        dest.writeString(channel);
        dest.writeString(prizeid);
        dest.writeString(prizeRuldid);
        dest.writeString(couponTitle);
        dest.writeString(orderId);
        dest.writeString(onLineOrderId);
        dest.writeString(onLineServerId);
        dest.writeString(onLineParamsKey);
        dest.writeString(mmAppCode);
        dest.writeInt(orderPlatformid);
        dest.writeStringArray(consumableSkus);
        dest.writeParcelable(serviceContent, flags);
        // The order here defines flags[0] to flags[9] on the reading side.
        dest.writeBooleanArray(new boolean[]{enableAliPay, enabWxPay, enabUnionPay, enabGmPay, enablePrize,
                hiddenPrice, useAndroidM, useCustomerProName, isWxPayV3, isGoogleSub});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a parcel.
     */
    public static final Creator<PayIntentParams> CREATOR = new Creator<PayIntentParams>() {
        @Override
        public PayIntentParams createFromParcel(Parcel source) {
            return new PayIntentParams(source);
        }

        @Override
        public PayIntentParams[] newArray(int size) {
            return new PayIntentParams[size];
        }
    };
}
