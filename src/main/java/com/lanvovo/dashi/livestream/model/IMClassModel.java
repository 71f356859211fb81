/*
 * Describes a course offer sent in an IM message: prices, title, start time, group-buy head
 * counts, tags and two page URLs, all kept as strings. Three getters fall back to another field
 * when their own is null or empty, and they write that fallback into the field so it persists:
 * getDetailUrl falls back to infoUrl, getFinialPrice to price, and getRestNum to needNum.
 */
package com.lanvovo.dashi.livestream.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMClassModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -1990025840704770602L;

    /**
     * 价格
     */
    @SerializedName(value = "price")
    private String price;

    /**
     * 折后价
     */
    @SerializedName(value = "finial_price")
    private String finialPrice;

    /**
     * 开课名称
     */
    @SerializedName(value = "title")
    private String title;

    /**
     * 开始时间
     */
    @SerializedName(value = "start_at")
    private String startAt;

    /**
     * 拼团人数
     */
    @SerializedName(value = "need_num")
    private String needNum;

    /**
     * 还剩人数
     */
    @SerializedName(value = "rest_num")
    private String restNum;

    /**
     * 开课标签
     */
    @SerializedName(value = "tags")
    private List<String> tags;

    /*
     * 详情页地址
     */
    @SerializedName(value = "detail_url")
    private String detailUrl;

    /*
     * 信息页地址
     */
    @SerializedName(value = "info_url")
    private String infoUrl;

    /**
     * TextUtils.isEmpty is true for null or "", e.g. detailUrl "" with infoUrl "/a" returns "/a";
     * if infoUrl is also empty, that empty value is returned.
     */
    public String getDetailUrl() {
        if (TextUtils.isEmpty(detailUrl)) {
            // Because the copy is stored, a later setInfoUrl no longer changes what this getter
            // returns; only setDetailUrl does.
            detailUrl = infoUrl;
        }
        return detailUrl;
    }

    public String getFinialPrice() {
        // A missing discounted price falls back to the list price, e.g. finial_price absent and
        // price "99" returns "99" and stores it in finialPrice.
        if (TextUtils.isEmpty(finialPrice)) {
            finialPrice = price;
        }
        return finialPrice;
    }

    /**
     * Returns the raw value, with no fallback, unlike getDetailUrl.
     */
    public String getInfoUrl() {
        return infoUrl;
    }

    public String getNeedNum() {
        return needNum;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A missing remaining count falls back to the group size, e.g. need_num "5" with rest_num
     * absent returns "5" and stores it in restNum.
     */
    public String getRestNum() {
        if (TextUtils.isEmpty(restNum)) {
            restNum = needNum;
        }
        return restNum;
    }

    public String getStartAt() {
        return startAt;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setFinialPrice(String finialPrice) {
        this.finialPrice = finialPrice;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRestNum(String restNum) {
        this.restNum = restNum;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
