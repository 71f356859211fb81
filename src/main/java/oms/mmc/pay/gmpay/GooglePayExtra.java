/*
 * Holds the product, service and order ids plus a ServiceContent for a Google payment, and
 * converts them two ways: to and from a JSON string through toString and parse, and to and from a
 * Parcel through writeToParcel and CREATOR. The parcel constructor must read fields in the same
 * order writeToParcel writes them, so the two change together. parse gives null instead of a
 * partial object when the input is bad.
 */
package oms.mmc.pay.gmpay;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.pay.MMCPayController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GooglePay的自定义参数
 */
public class GooglePayExtra implements Parcelable {

    /**
     * JSON key names shared by parse and toJson; changing one makes strings from toString
     * unreadable by parse.
     */
    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_SERVICE_ID = "serviceId";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_SERVICE_CONTENT_ID = "serviceContent";

    /**
     * 商品id
     */
    private String productId;

    /**
     * 计费id
     */
    private String serviceId;

    private MMCPayController.ServiceContent serviceContent;
    /**
     * 订单id
     */
    private String orderId;

    public GooglePayExtra(String productId, String serviceId, String orderId, MMCPayController.ServiceContent serviceContent) {
        this.productId = productId;
        this.serviceId = serviceId;
        this.orderId = orderId;
        this.serviceContent = serviceContent;
    }

    /**
     * Reads productId, serviceId, orderId, then serviceContent, which is the exact order
     * writeToParcel writes them.
     */
    protected GooglePayExtra(Parcel in) {
        productId = in.readString();
        serviceId = in.readString();
        orderId = in.readString();
        serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
    }

    /**
     * 解析GooglePayExtra元素
     *
     * @param str
     * @return 对象
     */
    public static GooglePayExtra parse(String str) {
        // getString throws JSONException when a key is missing, so any absent field makes the
        // whole call return null. The service content is stored as a nested JSON string and is
        // rebuilt with ServiceContent.parse.
        JSONObject json;
        try {
            json = new JSONObject(str);
            GooglePayExtra extra = new GooglePayExtra();
            extra.setProductId(json.getString(KEY_PRODUCT_ID));
            extra.setServiceId(json.getString(KEY_SERVICE_ID));
            extra.setOrderId(json.getString(KEY_ORDER_ID));
            extra.setServiceContent(MMCPayController.ServiceContent.parse(json.getString(KEY_SERVICE_CONTENT_ID)));
            return extra;
        } catch (JSONException ex) {
            return null;
        }
    }


    /**
     * 将本元素转换为json
     *
     * @return String
     */
    private String toJson() {
        // ServiceContent is stored as its own JSON text under the serviceContent key, which is the
        // form parse reads back with getString.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PRODUCT_ID, productId);
            json.put(KEY_SERVICE_ID, serviceId);
            json.put(KEY_ORDER_ID, orderId);
            json.put(KEY_SERVICE_CONTENT_ID, serviceContent.toJsonString());
        } catch (JSONException ex) {
            //won't happen
        }
        return json.toString();
    }


    /**
     * Used by parse, which fills the fields through the setters.
     */
    public GooglePayExtra() {
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceContent(MMCPayController.ServiceContent serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public MMCPayController.ServiceContent getServiceContent() {
        return serviceContent;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }


    @Override
    public String toString() {
        // Returns the JSON form, so toString output can be passed back into parse.
        return this.toJson();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(serviceId);
        dest.writeString(orderId);
        dest.writeParcelable(serviceContent, flags);
    }

    /**
     * Android's Parcelable contract needs this creator; it passes the Parcel to the protected
     * constructor.
     */
    public static final Creator<GooglePayExtra> CREATOR = new Creator<GooglePayExtra>() {
        @Override
        public GooglePayExtra createFromParcel(Parcel in) {
            return new GooglePayExtra(in);
        }

        @Override
        public GooglePayExtra[] newArray(int size) {
            return new GooglePayExtra[size];
        }
    };
}
