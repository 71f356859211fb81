/*
 * Carries one question row of the order list as Gson fills it from the server's JSON, keyed by the
 * snake_case names in the annotations. Flags and states arrive as plain ints, and the boolean
 * helpers turn them into answers by comparing each with a single value. A key missing from the
 * JSON leaves its int at 0, so such a row reads as waiting for an answer, not public and unread.
 * Only the public and read flags have setters, so a caller can change those two on the shown row
 * without reloading it.
 */
package com.lanvovo.dashi.answer.order.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.answer.quesdetail.model.RemindInfoModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import java.io.Serializable;
import java.util.List;

/**
 * One normal or quick question of the order list, with its answer state.
 */
public class NormalQuickInfoModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("mess_id")
    private String messId;

    @SerializedName("type")
    private int type;

    @SerializedName("ask_text")
    private String askText;

    @SerializedName("ask_images")
    private List<Images> askImages;

    @SerializedName("ask_time_format")
    private String askTimeFormat;

    @SerializedName("answer")
    private String answer;

    @SerializedName("answer_uid")
    private String answerUid;

    @SerializedName("answer_user")
    private com.lanvovo.dashi.service.login.User answerUser;

    @SerializedName("answer_time_format")
    private String answerTimeFormat;

    @SerializedName("media_time")
    private int mediaTime;

    @SerializedName("touting")
    private int touting;

    @SerializedName("press_over")
    private int pressOver;

    @SerializedName("allow_press")
    private int allowPress;

    @SerializedName("status")
    private int status;

    @SerializedName("is_public")
    private int isPublic;

    @SerializedName("is_read")
    private int isRead;

    @SerializedName("user_is_read")
    private int userIsRead;

    @SerializedName("is_evaluate")
    private int isEvaluate;

    @SerializedName("is_fanli")
    private int isFanli;

    @SerializedName("is_listener")
    private int isListener;

    /**
     * remind stays null when the JSON has no remind key, and getRemind returns that null as it is,
     * so callers check it before asking whether the teacher was already urged.
     */
    @SerializedName("remind")
    private RemindInfoModel remind;

    public String getId() {
        return id;
    }

    public String getMessId() {
        return messId;
    }

    public int getType() {
        return type;
    }

    public String getAskText() {
        return askText;
    }

    public List<Images> getAskImages() {
        return askImages;
    }

    public String getAskTimeFormat() {
        return askTimeFormat;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerUid() {
        return answerUid;
    }

    public com.lanvovo.dashi.service.login.User getAnswerUser() {
        return answerUser;
    }

    public String getAnswerTimeFormat() {
        return answerTimeFormat;
    }

    public int getMediaTime() {
        return mediaTime;
    }

    public int getTouting() {
        return touting;
    }

    public int getPressOver() {
        return pressOver;
    }

    public int getAllowPress() {
        return allowPress;
    }

    public int getStatus() {
        return status;
    }

    public int getIsPublic() {
        return isPublic;
    }

    /**
     * Stores the raw int, so a caller must pass 1 to make isPublic true; setIsPublic(0) or any
     * other value makes it false.
     */
    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * isUnread checks only for 0, so setIsRead(1), or any other nonzero value, marks the answer as
     * read for this row.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getUserIsRead() {
        return userIsRead;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public int getIsFanli() {
        return isFanli;
    }

    public int getIsListener() {
        return isListener;
    }

    public RemindInfoModel getRemind() {
        return remind;
    }

    /** Type 1 is a normal question, 2 a quick one. */
    public boolean isNormal() {
        // A type other than 1 or 2, including the 0 left by a missing key, makes both isNormal and
        // isQuick false.
        return type == 1;
    }

    public boolean isQuick() {
        return type == 2;
    }

    /**
     * Only exactly 1 permits urging; 0, a missing key or any other value gives false.
     */
    public boolean isAllowPress() {
        return allowPress == 1;
    }

    /** Status: 0 waiting, 1 being handled, 2 answered, 3 rejected, 4 expired. */
    public boolean waitAnswer() {
        return status == 0;
    }

    public boolean isHandling() {
        return status == 1;
    }

    public boolean isAnswered() {
        return status == 2;
    }

    public boolean isRejected() {
        return status == 3;
    }

    public boolean isExpired() {
        return status == 4;
    }

    public boolean isPublic() {
        return isPublic == 1;
    }

    /** The teacher's answer is not read yet. */
    public boolean isUnread() {
        return isRead == 0;
    }

    /**
     * Reads user_is_read, a flag separate from the is_read behind isUnread. Both count only 0 as
     * unread, so the two can disagree for the same row.
     */
    public boolean userNotRead() {
        return userIsRead == 0;
    }

    /**
     * isEvaluate, isFanli and isListener each give true only for exactly 1.
     */
    public boolean isEvaluate() {
        return isEvaluate == 1;
    }

    public boolean isFanli() {
        return isFanli == 1;
    }

    public boolean isListener() {
        return isListener == 1;
    }
}
