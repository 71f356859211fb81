package com.lanvovo.dashi.live.room.component.contract;

import com.lanvovo.dashi.livestream.model.IMShopCartModel;

/**
 * The notices of the room's animation layer: the notice flow, the shop cart pop and the server recommendation.
 */
public interface RoomNoticeView {

    void loadNotice();

    void toggleNotice();

    boolean isShopCartShowing();

    void onShopCartReceived(IMShopCartModel shopCartModel);

    void requestServiceRecommend();
}
