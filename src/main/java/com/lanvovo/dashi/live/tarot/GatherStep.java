/*
 * Holds the first pile, the combined list and the second pile as list, list1 and list2. next()
 * restacks the first pile and slides the combined list, then GatherInnerStep continues with the
 * second pile.
 */
package com.lanvovo.dashi.live.tarot;

import java.util.List;

class GatherStep implements TarotDrawPresenter.StepCallback {
    final TarotDrawPresenter presenter;
    final List list, list1, list2;

    GatherStep(TarotDrawPresenter presenter, List list, List list1, List list2) {
        this.presenter = presenter;
        this.list = list;
        this.list1 = list1;
        this.list2 = list2;
    }

    @Override
    public void next() {
        presenter.layoutCards(list, presenter.dpToPx(150), presenter.dpToPx(255));
        presenter.scaleAndSlideCards(list1, 1.1f, 1, -1, presenter.baseOffset, new GatherInnerStep(this));
    }
}
