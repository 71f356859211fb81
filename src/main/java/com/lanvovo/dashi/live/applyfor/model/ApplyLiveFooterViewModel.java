/*
 * Holds the data for the bottom section of the apply-for-live page: cover, conclusion,
 * announcement, an edit lock and the room's LiveInfoModel. setLiveInfo stores that model and
 * copies its cover, announcement and conclusion into this object's own fields, which the setters
 * can then change independently. The announcement and conclusion getters turn null into an empty
 * string; the cover getter does not.
 */
package com.lanvovo.dashi.live.applyfor.model;

import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.io.Serializable;

/**
 * 申请直播间 页面 底部 Provider 数据Model
 */
public class ApplyLiveFooterViewModel implements Serializable {


    /**
     * Has the same value as ApplyLiveTopViewModel, which does not clash because the check is made
     * per class.
     */
    private static final long serialVersionUID = 2666525186571535387L;

    @Expose
    private String liveCover;
    @Expose
    private String liveConclusion;
    @Expose
    private String liveAnnounce;
    @Expose
    private boolean noEdit;

    /**
     * 直播间基本数据
     */
    @Expose
    private LiveInfoModel mLiveInfo;

    /**
     * Not filled by setLiveInfo; callers set it separately.
     */
    @Expose
    private String defaultAnnouncement;

    public String getDefaultAnnouncement() {
        return defaultAnnouncement;
    }

    public void setDefaultAnnouncement(String defaultAnnouncement) {
        this.defaultAnnouncement = defaultAnnouncement;
    }

    public String getLiveAnnounce() {
        return liveAnnounce == null ? "" : liveAnnounce;
    }

    public String getLiveConclusion() {
        return liveConclusion == null ? "" : liveConclusion;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public LiveInfoModel getLiveInfo() {
        return mLiveInfo;
    }

    public boolean isNoEdit() {
        return noEdit;
    }

    public void setLiveAnnounce(String liveAnnounce) {
        this.liveAnnounce = liveAnnounce;
    }

    public void setLiveConclusion(String liveConclusion) {
        this.liveConclusion = liveConclusion;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    /**
     * liveInfo must not be null, since its getters are called right away; calling this again
     * overwrites any earlier edits to cover, announcement and conclusion.
     */
    public void setLiveInfo(LiveInfoModel liveInfo) {
        this.mLiveInfo = liveInfo;
        setLiveCover(liveInfo.getCover());
        setLiveAnnounce(liveInfo.getAnnouncement());
        setLiveConclusion(liveInfo.getLiveConclusion());
    }

    public void setNoEdit(boolean noEdit) {
        this.noEdit = noEdit;
    }

}
