/*
 * Represents one seat slot in the room: who sits there, its order, whether it is up or empty, the
 * mic status, and the avatar with its frame. Only is_mystery_card has a JSON key mapping, and
 * isSecret turns that integer into a boolean. Setters for avatar, frame, ranking and seat-up
 * return this for chaining; the rest return void.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;

import java.io.Serializable;

public class RoomSeatModel implements Serializable {
    private static final long serialVersionUID = 7490033399667916417L;

    private String userId;
    /**
     * 用户座上位置排序
     */
    private int ranking;
    /**
     * 是否是座上嘉宾
     */
    private boolean isSeatUp;
    /**
     * 是否为空座位
     */
    private boolean isEmptySeat;
    /**
     * 麦克风状态
     */
    private SeatUpMicStatusEnum micStatusEnum = SeatUpMicStatusEnum.CLOSE_MIC;

    private String avatar;
    private IMOutSitModel mSitUser;

    /**
     * An integer flag, not a boolean. isSecret treats only 1 as true, so 0, 2 or any other value
     * reads as not secret.
     */
    @SerializedName("is_mystery_card")
    private int isMysteryCard;

    /**
     * 头像挂件
     */
    private String frameImage;

    public RoomSeatModel() {

    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The getter and setter named for avatar wear read and write the frameImage field.
     */
    public String getAvatarWear() {
        return frameImage;
    }

    public int getIsMysteryCard() {
        return isMysteryCard;
    }

    public SeatUpMicStatusEnum getMicStatusEnum() {
        return micStatusEnum;
    }

    public int getRanking() {
        return ranking;
    }

    public IMOutSitModel getSitUser() {
        return mSitUser;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEmptySeat() {
        return isEmptySeat;
    }


    public boolean isSeatUp() {
        return isSeatUp;
    }

    /**
     * Example: a seat whose isMysteryCard is 1 returns true; one whose value is 0 or 2 returns
     * false.
     */
    public boolean isSecret() {
        return isMysteryCard == 1;
    }

    public RoomSeatModel setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public RoomSeatModel setAvatarWear(String frameImage) {
        this.frameImage = frameImage;
        return this;
    }

    public void setEmptySeat(boolean emptySeat) {
        isEmptySeat = emptySeat;
    }

    public void setIsMysteryCard(int isMysteryCard) {
        this.isMysteryCard = isMysteryCard;
    }

    public void setMicStatusEnum(SeatUpMicStatusEnum micStatusEnum) {
        this.micStatusEnum = micStatusEnum;
    }

    public RoomSeatModel setRanking(int ranking) {
        this.ranking = ranking;
        return this;
    }

    public RoomSeatModel setSeatUp(boolean seatUp) {
        isSeatUp = seatUp;
        return this;
    }

    public void setSitUser(IMOutSitModel sitUser) {
        mSitUser = sitUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Sets only the empty flag; every other field keeps its default (null, 0, false, or CLOSE_MIC
     * for the mic status).
     */
    public RoomSeatModel(boolean isEmptySeat) {
        this.isEmptySeat = isEmptySeat;

    }
}
