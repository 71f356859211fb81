/*
 * Holds sku, skuDetail and thirdOrderId on top of PayServerModel and is Serializable. It has no
 * SerializedName annotations, so any Gson mapping uses the Java field names as JSON keys. Unlike
 * PayConsultRoomServerModel, it has no toString of its own.
 */
package com.lanvovo.dashi.service.answer.model;

import java.io.Serializable;

public class PayGMServerModel extends PayServerModel implements Serializable {

    private static final long serialVersionUID = 5544794308786648542L;

    private String sku;
    private String skuDetail;
    private String thirdOrderId;

    public String getSku() {
        return sku;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }
}
