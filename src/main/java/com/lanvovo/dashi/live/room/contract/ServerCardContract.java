package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;

/**
 * The warm card. Its order id, user id and title are read back from this component after the card
 * is shown.
 */
public interface ServerCardContract extends RoomComponent {
    /**
     * 今日暖心
     *
     * @param model   入场大图小卡信息
     * @param liveSrc 直播来源
     */
    void showServerCard(IMServerCardModel model, OrderSourceEnum liveSrc);


    /**
     * @return 明信片关联订单
     */
    String getOrderId();

    /**
     * @return 暖心卡用户id
     */
    String getCardUserId();

    /**
     * @return 暖心卡banner
     */
    String getCardTitle();
}
