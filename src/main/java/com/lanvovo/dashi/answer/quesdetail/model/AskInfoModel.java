/*
 * Carries one question message of a consultation as Gson reads it from JSON, plus a few flags for
 * voice playback, loading and editing. Server codes are kept raw and read through helpers: status
 * through waitAnswer, isAnswered, isExpired, isHandling and isRejected; is_public through
 * isPublic; and is_read through getIsRead. Each annotated field takes its JSON key from
 * @SerializedName. AskPressInfoModel reuses this whole layout for follow-up questions.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class AskInfoModel implements Serializable {

    private static final long serialVersionUID = -241924229107502160L;

    @SerializedName("id")
    @Expose
    //提问消息id
    private String id;
    @SerializedName("mess_id")
    @Expose
    //咨询id
    private String messId;
    /**
     * Gson reads either "ask" or "ask_content" into this field, but writes it back only as "ask".
     */
    @SerializedName(value = "ask", alternate = "ask_content")
    @Expose
    //提问内容
    private String askText;
    /**
     * Raw timestamp. askTimeFormat holds the display text, and the two are set separately, so
     * neither is derived from the other here.
     */
    @SerializedName("ask_time")
    @Expose
    //提问时间（int） 内容为 时间戳
    private long askTime;
    @SerializedName("ask_time_format")
    @Expose
    private String askTimeFormat;
    @SerializedName("answer_time")
    @Expose
    //回复时间（int） 内容为 时间戳
    private long answerTime;
    @SerializedName("answer_time_format")
    @Expose
    //格式化的回复时间
    private String answerTimeFormat;

    /**
     * Kept as the string that was received; getIsRead turns it into a boolean on each call.
     */
    @SerializedName("is_read")
    @Expose
    //是否已读
    private String isRead;

    /**
     * Each helper below compares against exactly one code, so a code that no helper names makes
     * all of them return false.
     */
    @SerializedName("status")
    @Expose
    //status 咨询消息状态 1待回答 2已回答 3已过期 5处理中 6已拒绝
    private int status;
    @SerializedName("is_public")
    @Expose
    //是否公开 1为公开
    private int isPublic;

    @SerializedName("media_time")
    @Expose
    //留言时长
    private int mediaTime;
    /**
     * Fee kept as a string exactly as sent; no numeric parsing happens here.
     */
    @SerializedName("fee_touting")
    @Expose
    //头听费用
    private String feeTouting;
    @SerializedName("touting")
    @Expose
    //头听
    private String touting;

    /**
     * Gson leaves this list null when image_info is absent, so callers check it before iterating.
     */
    @SerializedName("image_info")
    @Expose
    //提问图片信息
    private List<Images> askImages;
    @SerializedName("ask_uid")
    @Expose
    //提问用户id
    private String askUid;
    /**
     * Nested profile of the asking user, read alongside the plain askUid.
     */
    @SerializedName("user")

    @Expose
    private  User askUser;
    @SerializedName("teacher")
    @Expose
    private User answerUser;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("answer_uid")
    @Expose
    private String answerUid;

    // 是否评价  编辑状态使用
    private boolean isEvaluate;
    /**
     * 是否正在播放语音
     */
    private boolean isPlayingVoice;


    // 声音播放中的进度
    private int progress;

    @SerializedName("press_over")
    @Expose
    //是否是最后一个追问    0-未截至   1-已截至
    private int pressOver;

    @SerializedName("allow_press")
    @Expose
    // 该咨询是否可以发起追问
    private boolean allowPress;

    @SerializedName("is_zxk_receive")
    @Expose
    // 是否是领取问题   true-新接单问题  false-已接单问题   默认为false
    private boolean isZxkReceive;


    @SerializedName("is_newcomer")
    @Expose
    // 是否是新人问题
    private boolean isNewComer;


    @SerializedName("is_tarot")
    @Expose
    // 是否是塔罗占卜提问
    private boolean isTarot;

    @SerializedName("is_tarot_newcomer")
    @Expose
    // 是否是塔罗占卜新人提问
    private boolean isTarotNewComer;

    private boolean loading;



    /**
     * Gson uses this no-argument constructor to create instances before filling the fields.
     */
    public AskInfoModel() {
    }


    public String getAnswer() {
        return answer;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public String getAnswerTimeFormat() {
        return answerTimeFormat;
    }

    public String getAnswerUid() {
        return answerUid;
    }

    public User getAnswerUser() {
        return answerUser;
    }

    public List<Images> getAskImages() {
        return askImages;
    }

    public String getAskText() {
        return askText;
    }

    public long getAskTime() {
        return askTime;
    }

    public String getAskTimeFormat() {
        return askTimeFormat;
    }

    public String getAskUid() {
        return askUid;
    }

    public User getAskUser() {
        return askUser;
    }

    public String getFeeTouting() {
        return feeTouting;
    }

    public String getId() {
        return id;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public boolean getIsRead() {
        // True only for the value 2. Null or "" give false without parsing, "1" gives false, "2"
        // gives true, and a non-numeric string makes parseInt throw NumberFormatException.
        return !TextUtils.isEmpty(isRead) && Integer.parseInt(isRead) == 2;
    }

    public int getMediaTime() {
        return mediaTime;
    }

    public String getMessId() {
        return messId;
    }

    public int getPressOver() {
        return pressOver;
    }

    /**
     * Playback position that goes with isPlayingVoice. It has no JSON annotation, so it is
     * normally changed through setProgress.
     */
    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public String getTouting() {
        return touting;
    }

    public boolean isAllowPress() {
        return allowPress;
    }

    public boolean isAnswered() {
        return getStatus() == 2;
    }

    /**
     * Edit-state flag with no JSON annotation, written through setEvaluate. It is separate from
     * any evaluation list held by QuesInfoModel.
     */
    public boolean isEvaluate() {
        return isEvaluate;
    }

    public boolean isExpired() {
        return getStatus() == 3;
    }

    public boolean isHandling() {
        return getStatus() == 5;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNewComer() {
        return isNewComer;
    }

    public boolean isPlayingVoice() {
        return isPlayingVoice;
    }

    public boolean isPublic() {
        // Only 1 counts as public; 0 or any other value makes this false.
        return getIsPublic() == 1;
    }

    public boolean isRejected() {
        return getStatus() == 6;
    }

    public boolean isTarot() {
        return isTarot;
    }

    public boolean isTarotNewComer() {
        return isTarotNewComer;
    }

    public boolean isZxkReceive() {
        return isZxkReceive;
    }

    public void setAllowPress(boolean allowPress) {
        this.allowPress = allowPress;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswerTimeFormat(String answerTimeFormat) {
        this.answerTimeFormat = answerTimeFormat;
    }

    public void setAnswerUid(String answerUid) {
        this.answerUid = answerUid;
    }

    public void setAnswerUser(User answerUser) {
        this.answerUser = answerUser;
    }

    public void setAskImages(List<Images> askImages) {
        this.askImages = askImages;
    }

    public void setAskText(String askText) {
        this.askText = askText;
    }

    public void setAskTime(long askTime) {
        this.askTime = askTime;
    }

    public void setAskTimeFormat(String askTimeFormat) {
        this.askTimeFormat = askTimeFormat;
    }

    public void setAskUid(String askUid) {
        this.askUid = askUid;
    }

    public void setAskUser(User askUser) {
        this.askUser = askUser;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setFeeTouting(String feeTouting) {
        this.feeTouting = feeTouting;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setMediaTime(int mediaTime) {
        this.mediaTime = mediaTime;
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public void setNewComer(boolean newComer) {
        isNewComer = newComer;
    }

    public void setPlayingVoice(boolean playingVoice) {
        isPlayingVoice = playingVoice;
    }

    public void setPressOver(int pressOver) {
        this.pressOver = pressOver;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarot(boolean tarot) {
        this.isTarot = tarot;
    }

    public void setTarotNewComer(boolean tarotNewComer) {
        this.isTarotNewComer = tarotNewComer;
    }

    public void setTouting(String touting) {
        this.touting = touting;
    }

    public void setZxkReceive(boolean zxkReceive) {
        isZxkReceive = zxkReceive;
    }

    public boolean waitAnswer() {
        return getStatus() == 1;
    }
}
