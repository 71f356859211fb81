/*
 * Holds one course record decoded from JSON: Gson fills each field from the key named in its
 * SerializedName, and the class implements Serializable so an instance can be put in a Bundle or
 * Intent. It has no logic of its own; every getter and setter reads or writes exactly one field,
 * so nothing is validated, defaulted or converted beyond what Gson does when parsing.
 */
package com.lanvovo.dashi.fm.course.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyCourseModel implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization read back instances as long as later field
     * changes stay compatible; changing the number makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = -6417236225349650446L;

    /**
     * Gson matches JSON keys by the SerializedName string, so a Java field can be renamed without
     * affecting parsing, while editing the annotation string stops that key from being read.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("title")
    private String title;
    @SerializedName("coupons")
    private String coupons;
    @SerializedName("group_id")
    private String groupId;
    /**
     * Int fields stay 0 when their key is missing from the JSON, so a 0 here cannot be told apart
     * from an absent value.
     */
    @SerializedName("level")
    private int level;
    @SerializedName("status")
    private int status;
    /**
     * Times come in two shapes: start_at, end_at, real_start_at, created_at and updated_at are
     * kept as strings, while limited_discount_start_at and limited_discount_end_at are read as
     * ints, so the two kinds need different handling before they can be compared.
     */
    @SerializedName("start_at")
    private String startAt;
    @SerializedName("end_at")
    private String endAt;
    @SerializedName("real_start_at")
    private String realStartAt;
    @SerializedName("is_limited_discount")
    private int isLimitedDiscount;
    @SerializedName("limited_discount_price")
    private String limitedDiscountPrice;
    @SerializedName("limited_discount_start_at")
    private int limitedDiscountStartAt;
    @SerializedName("limited_discount_end_at")
    private int limitedDiscountEndAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("sort")
    private int sort;
    /**
     * Prices, like limited_discount_price, are kept as the text received; they must be parsed
     * before any arithmetic, and a missing key leaves null.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("announcement")
    private String announcement;
    @SerializedName("cover")
    private String cover;
    /**
     * need_num, virtual_num, real_num and fill_num are independent ints; no relation between them
     * is enforced here.
     */
    @SerializedName("need_num")
    private int needNum;
    @SerializedName("virtual_num")
    private int virtualNum;
    @SerializedName("real_num")
    private int realNum;
    @SerializedName("id")
    private String id;
    @SerializedName("is_start")
    private int isStart;
    @SerializedName("fill_num")
    private int fillNum;
    /**
     * Null when the JSON has no tags key, not an empty list.
     */
    @SerializedName("tags")
    private List<String> tags;

    public String getAnnouncement() {
        return announcement;
    }

    public String getCoupons() {
        return coupons;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public int getFillNum() {
        return fillNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int from the JSON; no mapping to a boolean is applied.
     */
    public int getIsLimitedDiscount() {
        return isLimitedDiscount;
    }

    public int getIsStart() {
        return isStart;
    }

    public int getLevel() {
        return level;
    }

    public int getLimitedDiscountEndAt() {
        return limitedDiscountEndAt;
    }

    public String getLimitedDiscountPrice() {
        return limitedDiscountPrice;
    }

    public int getLimitedDiscountStartAt() {
        return limitedDiscountStartAt;
    }

    public int getNeedNum() {
        return needNum;
    }

    public String getPrice() {
        return price;
    }

    public int getRealNum() {
        return realNum;
    }

    public String getRealStartAt() {
        return realStartAt;
    }

    public int getSort() {
        return sort;
    }

    public String getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setFillNum(int fillNum) {
        this.fillNum = fillNum;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLimitedDiscount(int isLimitedDiscount) {
        this.isLimitedDiscount = isLimitedDiscount;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimitedDiscountEndAt(int limitedDiscountEndAt) {
        this.limitedDiscountEndAt = limitedDiscountEndAt;
    }

    public void setLimitedDiscountPrice(String limitedDiscountPrice) {
        this.limitedDiscountPrice = limitedDiscountPrice;
    }

    public void setLimitedDiscountStartAt(int limitedDiscountStartAt) {
        this.limitedDiscountStartAt = limitedDiscountStartAt;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    public void setRealStartAt(String realStartAt) {
        this.realStartAt = realStartAt;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }
}
