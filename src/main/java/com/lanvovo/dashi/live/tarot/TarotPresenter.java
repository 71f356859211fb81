/*
 * Contract for driving tarot card views: setup, binding views, drawing a card list with an
 * animation callback, then stopping and releasing.
 */
package com.lanvovo.dashi.live.tarot;

import com.lanvovo.dashi.live.room.model.TarotModel;

import java.util.List;

public interface TarotPresenter {

    void init();

    void attachView(TarotView view);

    void drawCards(List<TarotModel> tarots, TarotDrawPresenter.AnimationCallback callback);

    void setViews(List<TarotView> tarotViews);

    void stop();

    void recycle();
}
