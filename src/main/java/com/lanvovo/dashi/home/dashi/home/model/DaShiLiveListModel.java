/*
 * Holds the home screen's list of live-stream entries together with one ranking model, as a plain
 * serializable bean. Both fields are null after the no-arg constructor and change only through the
 * setters, which store the given references as passed.
 */
package com.lanvovo.dashi.home.dashi.home.model;

import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.RankingModel;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 首页直播列表实体类
 */
public class DaShiLiveListModel implements Serializable {

    /**
     * A fixed id keeps older serialized forms readable after the class changes.
     */
    private static final long serialVersionUID = -2857992688300884544L;

    /**
     * Null until set; callers should not assume an empty list.
     */
    private List<LiveInfoModel> liveInfoModelList;

    private RankingModel rankingModel;

    public DaShiLiveListModel() {

    }


    public List<LiveInfoModel> getLiveInfoModelList() {
        return liveInfoModelList;
    }

    public RankingModel getRankingModel() {
        return rankingModel;
    }

    public void setLiveInfoModelList(List<LiveInfoModel> liveInfoModelList) {
        this.liveInfoModelList = liveInfoModelList;
    }

    public void setRankingModel(RankingModel rankingModel) {
        this.rankingModel = rankingModel;
    }
}
