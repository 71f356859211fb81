/*
 * Copies the id, live id and IM group id from a LiveInfoModel into a new IMRoomInfoModel and
 * returns null when the input is null.
 */
package com.lanvovo.dashi.livestream.util;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;

public class ImRoomConverter {
    public static IMRoomInfoModel convert(LiveInfoModel liveStreamDetailModel) {
        if (liveStreamDetailModel == null) {
            return null;
        }
        IMRoomInfoModel info = new IMRoomInfoModel();
        info.setId(liveStreamDetailModel.getId());
        info.setLiveId(liveStreamDetailModel.getLiveId());
        info.setImGroupId(liveStreamDetailModel.getImGroupId());
        return info;
    }
}
