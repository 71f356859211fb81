/*
 * Holds one live room application as exchanged with the server through Gson. The server's
 * snake_case keys are mapped onto camelCase fields with @SerializedName, and each field has a
 * plain getter and setter. It is Serializable, so a whole instance can also travel through Java
 * serialization, for example as an Intent extra.
 */
package com.lanvovo.dashi.live.applyfor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApplyForLiveModel implements Serializable {

    /**
     * Fixed so that instances serialized before a field change can still be read back; change it
     * only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = -5053607670381828350L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * The key is spelled announement and must match the server exactly; the Java field can be
     * renamed only if this annotation keeps that key.
     */
    @SerializedName("announement")
    @Expose
    private String announement;
    @SerializedName("live_conclusion")
    @Expose
    private String liveConclusion;
    @SerializedName("recommend_goods_id")
    @Expose
    private String recommendGoodsId;
    @SerializedName("recommend_server_id")
    @Expose
    private String recommendServerId;
    /**
     * Gson fills this as a list of strings and leaves it null when the key is absent.
     */
    @SerializedName("recommend_question")
    @Expose
    private List<String> recommendQuestion;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Primitive, so a missing key leaves 0 rather than null; the same holds for isPaidCall and
     * isVideo.
     */
    @SerializedName("start_time")
    @Expose
    private long startTime;
    /**
     * Kept as the int that is received rather than a boolean, so callers compare numbers.
     */
    @SerializedName("is_paid_call")
    @Expose
    private int isPaidCall;
    @SerializedName("is_video")
    @Expose
    private int isVideo;
    @SerializedName("title")
    @Expose
    private String title;

    public String getAnnounement() {
        return announement;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public int getIsPaidCall() {
        return isPaidCall;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getLiveConclusion() {
        return liveConclusion;
    }

    public String getRecommendGoodsId() {
        return recommendGoodsId;
    }

    public List<String> getRecommendQuestion() {
        return recommendQuestion;
    }

    public String getRecommendServerId() {
        return recommendServerId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAnnounement(String announement) {
        this.announement = announement;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPaidCall(int isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setLiveConclusion(String liveConclusion) {
        this.liveConclusion = liveConclusion;
    }

    public void setRecommendGoodsId(String recommendGoodsId) {
        this.recommendGoodsId = recommendGoodsId;
    }

    public void setRecommendQuestion(List<String> recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public void setRecommendServerId(String recommendServerId) {
        this.recommendServerId = recommendServerId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
