/*
 * Carries a seat snapshot that Gson reads: a mode, two IMOutSitModel lists that each have their
 * own count field, a string list from apply_user, and a call duration. The counts are stored as
 * sent. They are never checked against the list sizes or worked out from them, so a count and its
 * list can differ.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMSeatListModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 8646405578416583568L;

    @Expose
    @SerializedName("mode")
    private int mode;

    /**
     * The Java name differs from the "count" key, and this count goes with list, not with
     * sitUserList.
     */
    @Expose
    @SerializedName("count")
    private int listCount;

    @Expose
    @SerializedName("list")
    private List<IMOutSitModel> list;

    /**
     * Read from "situser_count" and paired with sitUserList. sitUserList.size() is never
     * consulted.
     */
    @Expose
    @SerializedName("situser_count")
    private int sitUserCount;

    @Expose
    @SerializedName("situser")
    private List<IMOutSitModel> sitUserList;

    @Expose
    @SerializedName("apply_user")
    private List<String> applyUser;

    /**
     * An int kept as sent, which is 0 when "pub_call_duration" is absent.
     */
    @Expose
    @SerializedName(value = "pub_call_duration")
    private int pubCallDuration;

    public List<String> getApplyUser() {
        return applyUser;
    }

    /**
     * Returns the stored list itself. A missing list key leaves its field null, so check for null
     * before iterating.
     */
    public List<IMOutSitModel> getList() {
        return list;
    }

    public int getListCount() {
        return listCount;
    }

    public int getMode() {
        return mode;
    }

    public int getPubCallDuration() {
        return pubCallDuration;
    }

    public int getSitUserCount() {
        return sitUserCount;
    }

    public List<IMOutSitModel> getSitUserList() {
        return sitUserList;
    }

    public void setApplyUser(List<String> applyUser) {
        this.applyUser = applyUser;
    }

    public void setList(List<IMOutSitModel> list) {
        this.list = list;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPubCallDuration(int pubCallDuration) {
        this.pubCallDuration = pubCallDuration;
    }

    public void setSitUserCount(int sitUserCount) {
        this.sitUserCount = sitUserCount;
    }

    public void setSitUserList(List<IMOutSitModel> sitUserList) {
        this.sitUserList = sitUserList;
    }
}
