/*
 * Describes one recommended profile for display; Gson fills it from JSON, and Java serialization
 * can pass it on. A field without @SerializedName uses its own name as its JSON key, and every
 * setter returns this so that a model can be built in one chained expression.
 */
package com.lanvovo.dashi.topic.answer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendModel implements Serializable {
    private static final long serialVersionUID = -5427872344845026541L;

    @Expose
    private String id;
    @Expose
    private String uid;
    @Expose
    private String name;
    @Expose
    private String nickname;
    @Expose
    private String avatar;
    @SerializedName("job_title")
    @Expose
    private String jobTitle;
    @Expose
    private String introduce;
    /**
     * The rate, counts and order number are held as strings, so a JSON number is kept as its text,
     * and any arithmetic needs the caller to parse it first.
     */
    @SerializedName("evaluate_goods_rate")
    @Expose
    private String evaluateGoodsRate;
    @SerializedName("evaluate_number")
    @Expose
    private String evaluateNumber;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("tags")
    @Expose
    private List<String> tags;

    public String getAvatar() {
        return avatar;
    }

    public String getEvaluateGoodsRate() {
        return evaluateGoodsRate;
    }

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Each setter returns this: for example, new RecommendModel().setId("7").setNickname("x")
     * yields one object with both fields set.
     */
    public RecommendModel setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public RecommendModel setEvaluateGoodsRate(String evaluateGoodsRate) {
        this.evaluateGoodsRate = evaluateGoodsRate;
        return this;
    }

    public RecommendModel setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
        return this;
    }

    public RecommendModel setId(String id) {
        this.id = id;
        return this;
    }

    public RecommendModel setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public RecommendModel setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
        return this;
    }

    public RecommendModel setName(String name) {
        this.name = name;
        return this;
    }

    public RecommendModel setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public RecommendModel setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    /**
     * Stores the caller's list as given; a missing tags key leaves it null, not empty.
     */
    public RecommendModel setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public RecommendModel setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
