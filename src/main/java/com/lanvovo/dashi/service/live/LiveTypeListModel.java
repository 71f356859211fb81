/*
 * Serializable holder for a list of LiveTypeModel category entries; the setter stores the given
 * list by reference, and the getter returns null until it is set.
 */
package com.lanvovo.dashi.service.live;

import java.io.Serializable;
import java.util.List;

/**
 * @Comment 分类直播列表
 */
public class LiveTypeListModel implements Serializable {
    private static final long serialVersionUID = -9044623216663933115L;
    /**
     * 直播间分类列表
     */
    private List<LiveTypeModel> liveTypeModelList;

    public List<LiveTypeModel> getLiveTypeModelList() {
        return liveTypeModelList;
    }

    public void setLiveTypeModelList(List<LiveTypeModel> liveTypeModelList) {
        this.liveTypeModelList = liveTypeModelList;
    }
}
