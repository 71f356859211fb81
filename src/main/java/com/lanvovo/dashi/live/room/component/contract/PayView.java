package com.lanvovo.dashi.live.room.component.contract;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;

/**
 * The room's pay component: the room, live and host the order is for, and the order of a server card.
 */
public interface PayView {

    String getRoomId();

    String getLiveId();

    String getHostUid();

    void requestPay(IMServerCardModel serverCard, OrderSourceEnum orderSource);
}
