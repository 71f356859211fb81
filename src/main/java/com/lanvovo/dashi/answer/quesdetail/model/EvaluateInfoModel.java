/*
 * Holds one user evaluation of an answer: the score, the text, the teacher's reply, and the
 * platform's rejection state with the teacher's response to it. Gson fills id, rank and content by
 * their field names and the other fields by their snake_case keys. No field carries @Expose, so
 * Gson reads none of them when set to require it.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvaluateInfoModel implements Serializable {

    private static final long serialVersionUID = -5390237492396474290L;
    /**
     * 评论id
     */
    private String id;
    /**
     * 评分
     */
    private float rank;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 回复内容
     */
    @SerializedName("reply_content")
    private String replyContent;
    /**
     * 拒绝理由
     */
    @SerializedName("reject_reason")
    private String rejectReason;
    /**
     * 是否被拒绝： 0 未拒绝 1 平台拒绝
     */
    @SerializedName("is_reject")
    private int isReject;

    /**
     * 老师是否同意拒绝 0 拒绝 1 同意
     */
    @SerializedName("is_agree_reject")
    private int isAgreeReject;

    public EvaluateInfoModel() {
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getIsAgreeReject() {
        return isAgreeReject;
    }

    /**
     * Returns the raw 0 or 1 code. No boolean helper exists here, so callers compare the number
     * themselves.
     */
    public int getIsReject() {
        return isReject;
    }

    /**
     * Returns the score as a float, so fractional values such as 4.5 are kept as sent.
     */
    public float getRank() {
        return rank;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAgreeReject(int agreeReject) {
        isAgreeReject = agreeReject;
    }

    public void setIsReject(int reject) {
        isReject = reject;
    }

    public void setRank(float rank) {
        this.rank = rank;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
