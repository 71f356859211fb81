/*
 * Declares what a tarot card animator must do: deal result cards for a role, show and flip card
 * views, finish, and recycle.
 */
package com.lanvovo.dashi.live.tarot;

import com.lanvovo.dashi.live.room.model.TarotModel;

import java.util.List;

public interface TarotCardAnimator {

    void dealCards(List<TarotModel> result, BriteVikClient.RoleType role);

    //批量展示卡片
    void showViews(List<TarotView> views);

    void startFlip();

    //单只塔罗牌翻转
    void flipCard(TarotView view);

    void onAnimationEnd();

    void recycle();
}
