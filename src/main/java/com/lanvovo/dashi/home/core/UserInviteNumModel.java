/*
 * Holds four counts that Gson reads from the JSON keys named in SerializedName, each stored as an
 * int with a plain getter and setter. Being Serializable, a whole instance can go through Java
 * serialization.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInviteNumModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -7132206937338595951L;
    /**
     * "xd_num"  心动数量
     * 		"pp_num"  匹配数量
     * 		"invitee_alloy_plate_num"  被邀请用户下单炼丹炉数量
     * 		"new_comment_num"  新评论数量
     */
    @SerializedName("xd_num")
    private int heartBeatNum;
    /**
     * If a key is absent from the JSON, Gson leaves the matching field at its default of 0, so
     * callers cannot tell a missing count from zero.
     */
    @SerializedName("pp_num")
    private int matchNum;
    @SerializedName("invitee_alloy_plate_num")
    private int newAlloyPlateNum;
    @SerializedName("new_comment_num")
    private int newCommentNum;

    public int getHeartBeatNum() {
        return heartBeatNum;
    }

    public int getMatchNum() {
        return matchNum;
    }

    public int getNewAlloyPlateNum() {
        return newAlloyPlateNum;
    }

    public int getNewCommentNum() {
        return newCommentNum;
    }

    public void setHeartBeatNum(int heartBeatNum) {
        this.heartBeatNum = heartBeatNum;
    }

    public void setMatchNum(int matchNum) {
        this.matchNum = matchNum;
    }

    public void setNewAlloyPlateNum(int newAlloyPlateNum) {
        this.newAlloyPlateNum = newAlloyPlateNum;
    }

    public void setNewCommentNum(int newCommentNum) {
        this.newCommentNum = newCommentNum;
    }
}
