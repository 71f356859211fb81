/*
 * Carries one seat request: the live ID, lid, sex, birth time, calendar, images, issue text and a
 * fast flag. Only liveId and birthTime are bound to explicit keys, live_id and birth_time; the
 * rest are matched by their Java field names. The request usually arrives nested under
 * IMApplySeatWrapperModel.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类描述：上座
 */
public class IMApplySeatModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 5641998961935359390L;

    @SerializedName(value = "live_id")
    @Expose()
    private String liveId;

    @Expose()
    private String lid;

    @Expose()
    private String sex;

    /**
     * A long taken directly from birth_time; this class does not convert or validate it.
     */
    @SerializedName(value = "birth_time")
    @Expose()
    private long birthTime;

    /**
     * Matched by the key isFast; its accessors are getFast and setFast rather than an is-prefixed
     * getter.
     */
    @Expose()
    private boolean isFast;

    @Expose()
    private String calendar;

    @Expose()
    private String images;

    @Expose()
    private String issue;

    public long getBirthTime() {
        return birthTime;
    }

    public String getCalendar() {
        return calendar;
    }

    public boolean getFast() {
        return isFast;
    }

    public String getImages() {
        return images;
    }

    public String getIssue() {
        return issue;
    }

    public String getLid() {
        return lid;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getSex() {
        return sex;
    }


    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setFast(boolean fast) {
        isFast = fast;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
