/*
 * Fills a RoomRecommendServerFragment's serverId and roomId fields from the "extra_server_id" and
 * "extra_room_id" entries of its argument Bundle when ARouter injects it.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomRecommendServerFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RoomRecommendServerFragment substitute = (RoomRecommendServerFragment) target;
        //noinspection ConstantConditions
        substitute.serverId = substitute.getArguments().getString("extra_server_id");
        //noinspection ConstantConditions
        substitute.roomId = substitute.getArguments().getString("extra_room_id");
    }
}
