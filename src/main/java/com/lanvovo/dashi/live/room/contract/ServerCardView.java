/*
 * Room component contract that shows a server card from an IMServerCardModel tagged with an
 * OrderSourceEnum. It exposes the card's title, subtitle and description as strings.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;

public interface ServerCardView extends RoomComponent {
    void showServerCard(IMServerCardModel model, OrderSourceEnum orderSource);

    String getCardDesc();

    String getCardTitle();

    String getCardSubtitle();
}
