/*
 * Copies id, live id, IM group id and uid from a service live record into a new IM room model,
 * leaving other model fields at their defaults. A null record gives null, not an empty model.
 */
package com.lanvovo.dashi.livestream.util;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;

/**
 * 基于service的房间数据转换
 */
public class ImRoomInfoMapper {

    public static IMRoomInfoModel toImRoomInfo(LiveInfoModel liveInfoModel){

        if(liveInfoModel != null) {
            IMRoomInfoModel model = new IMRoomInfoModel();
            model.setId(liveInfoModel.getId());
            model.setLiveId(liveInfoModel.getLiveId());
            model.setImGroupId(liveInfoModel.getImGroupId());
            model.setUid(liveInfoModel.getUid());
            return  model;
        }
        return null;

    }
}
