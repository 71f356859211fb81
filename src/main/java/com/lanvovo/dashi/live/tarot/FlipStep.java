/*
 * After the left pile has pulsed, slides it with scaleAndSlideCards (scaleYFrom -1, yOffset
 * baseOffset). FlipInnerStep then merges it with the middle pile.
 */
package com.lanvovo.dashi.live.tarot;

import java.util.List;

class FlipStep implements TarotDrawPresenter.StepCallback {
    final TarotDrawPresenter presenter;
    final List list;

    FlipStep(TarotDrawPresenter presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void next() {
        presenter.scaleAndSlideCards(list, 1.1f, 1, -1, presenter.baseOffset, new FlipInnerStep(this));
    }
}
