/*
 * Holds the data for the top section of the apply-for-live page: theme, live type id and name,
 * start time text, recommended service, video and paid-call values, an edit lock and a goods
 * model. setLiveInfo stores the room's LiveInfoModel and takes the type id and name from its first
 * type entry. Only isVideo and isPaidCall carry @SerializedName, with the same keys
 * ApplyForLiveModel uses; the other fields keep Gson's field naming. getLiveTime and
 * getLiveTypeName return an empty string for null, while the other string getters may return null.
 */
package com.lanvovo.dashi.live.applyfor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 申请直播间 页面 头部 Provider 数据Model
 */
public class ApplyLiveTopViewModel implements Serializable {

    /**
     * Equal to the value in ApplyLiveFooterViewModel; this is harmless because serialization
     * compares it only within the same class.
     */
    private static final long serialVersionUID = 2666525186571535387L;

    /**
     * =======================
     * 头部数据
     */
    /**
     * 直播主题内容
     */
    @Expose
    private String liveTheme;
    /**
     * 直播主题 type id
     */
    @Expose
    private String liveTypeId;
    /**
     * 直播基本数据
     */
    @Expose
    private LiveInfoModel mLiveInfo;
    /**
     * 直播主题 type name
     */
    @Expose
    private String liveTypeName;
    /**
     * 推荐服务 id
     */
    @Expose
    private String serviceRecommendId;
    /**
     * 开播时间
     */
    @Expose
    private String liveTime;
    /**
     * 推荐服务
     */
    @Expose
    private String serviceRecommend;

    /**
     * 是否为视频直播
     */
    @SerializedName("is_video")
    @Expose
    private int isVideo;

    /**
     * 是否开启连麦
     */
    @SerializedName("is_paid_call")
    @Expose
    private int isPaidCall;

    /**
     * Starts false and changes only through setNoEdit.
     */
    @Expose
    private boolean noEdit;

    /**
     * Not touched by setLiveInfo; it is set only through setImGoodsModel.
     */
    @Expose
    private IMGoodsModel imGoodsModel;

    public IMGoodsModel getImGoodsModel() {
        return imGoodsModel;
    }

    public int getIsPaidCall() {
        return isPaidCall;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public LiveInfoModel getLiveInfo() {
        return mLiveInfo;
    }

    public String getLiveTheme() {
        return liveTheme;
    }

    public String getLiveTime() {
        return liveTime == null ? "" : liveTime;
    }

    public String getLiveTypeId() {
        return liveTypeId;
    }

    public String getLiveTypeName() {
        return liveTypeName == null ? "" : liveTypeName;
    }

    public String getServiceRecommend() {
        return serviceRecommend;
    }

    public String getServiceRecommendId() {
        return serviceRecommendId;
    }

    public boolean isNoEdit() {
        return noEdit;
    }

    public void setImGoodsModel(IMGoodsModel imGoodsModel) {
        this.imGoodsModel = imGoodsModel;
    }

    public void setIsPaidCall(int isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Only the first entry of the type list is used; for example, types [A, B] set A's id and
     * name. A null or empty list returns early and keeps any earlier id and name instead of
     * clearing them. liveInfo itself must not be null.
     */
    public void setLiveInfo(LiveInfoModel liveInfo) {
        this.mLiveInfo = liveInfo;
        List<LiveInfoModel.TypeModel> types = liveInfo.getType();

        if (types == null || types.isEmpty()) {
            return;
        }
        LiveInfoModel.TypeModel currentType = types.get(0);
        setLiveTypeId(currentType.getId());
        setLiveTypeName(currentType.getName());

    }

    public void setLiveTheme(String liveTheme) {
        this.liveTheme = liveTheme;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    /**
     * Also called by setLiveInfo, so a later direct call here overrides the id taken from the live
     * info.
     */
    public void setLiveTypeId(String liveTypeId) {
        this.liveTypeId = liveTypeId;
    }

    /**
     * Also called by setLiveInfo; a later direct call replaces the name it set.
     */
    public void setLiveTypeName(String liveTypeName) {
        this.liveTypeName = liveTypeName;
    }

    public void setNoEdit(boolean noEdit) {
        this.noEdit = noEdit;
    }

    public void setServiceRecommend(String serviceRecommend) {
        this.serviceRecommend = serviceRecommend;
    }

    public void setServiceRecommendId(String serviceRecommendId) {
        this.serviceRecommendId = serviceRecommendId;
    }
}
