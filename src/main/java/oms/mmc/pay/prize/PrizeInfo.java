/*
 * Serializable bean for one prize, with plain getters and setters over thirteen private fields,
 * six alias getters and a static discount formatter. The aliases return existing fields under
 * other names: getName is prizeName, getValue is num, getActFlag is priceType, getStatus is
 * prizeStatus, getEndTime is overtime and getType is code. Setting a field therefore changes both
 * of its getters.
 */
package oms.mmc.pay.prize;

import java.io.Serializable;

/**
 * 一张奖品（优惠券）。列表项用 getName/getValue/getActFlag/getStatus/getEndTime/getType 读同一份数据。
 */
public class PrizeInfo implements Serializable {
    /**
     * The fixed version id lets cached copies still deserialize after fields are added; the new
     * fields then read as their default values.
     */
    private static final long serialVersionUID = 1L;
    private String prizeId;
    private String priceType;
    private String prizeRuleId;
    private String curl;
    private int prizeStatus;
    private String prizeName;
    private String code;
    private long num;
    private String overtime;
    private int totalLimit;
    private int currentLimit;
    private String productIdAndroid;
    private String extra;

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPrizeRuleId() {
        return prizeRuleId;
    }

    public void setPrizeRuleId(String prizeRuleId) {
        this.prizeRuleId = prizeRuleId;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public int getPrizeStatus() {
        return prizeStatus;
    }

    public void setPrizeStatus(int prizeStatus) {
        this.prizeStatus = prizeStatus;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }

    public int getCurrentLimit() {
        return currentLimit;
    }

    public void setCurrentLimit(int currentLimit) {
        this.currentLimit = currentLimit;
    }

    public String getProductIdAndroid() {
        return productIdAndroid;
    }

    public void setProductIdAndroid(String productIdAndroid) {
        this.productIdAndroid = productIdAndroid;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getName() {
        return prizeName;
    }

    public long getValue() {
        return num;
    }

    public String getActFlag() {
        return priceType;
    }

    public int getStatus() {
        return prizeStatus;
    }

    public String getEndTime() {
        return overtime;
    }

    public String getType() {
        return code;
    }

    /** 折扣值（如 85）格式化为折数文字（如 "8.5"）；0 时为空 */
    public static String formatDiscount(long value) {
        // Zero and negative values both give an empty string.
        if (value <= 0) {
            return "";
        }
        // Whole tens use integer division, so 80 gives "8" instead of "8.0".
        if (value % 10 == 0) {
            return String.valueOf(value / 10);
        }
        // Other values are divided as a double: 85 gives "8.5" and 105 gives "10.5".
        return String.valueOf(value / 10.0);
    }
}
