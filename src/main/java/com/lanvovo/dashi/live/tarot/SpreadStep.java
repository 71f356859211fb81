/*
 * Holds the merged pair and its two source piles. next() slides the pair with scaleYFrom 1, then
 * MergeInnerStep gathers the right pile together with both source piles.
 */
package com.lanvovo.dashi.live.tarot;

import java.util.List;

class SpreadStep implements TarotDrawPresenter.StepCallback {
    final TarotDrawPresenter presenter;
    final List list, list1, list2;

    SpreadStep(TarotDrawPresenter presenter, List list, List list1, List list2) {
        this.presenter = presenter;
        this.list = list;
        this.list1 = list1;
        this.list2 = list2;
    }

    @Override
    public void next() {
        presenter.scaleAndSlideCards(list, 1.1f, 1, 1, presenter.baseOffset, new MergeInnerStep(this));
    }
}
