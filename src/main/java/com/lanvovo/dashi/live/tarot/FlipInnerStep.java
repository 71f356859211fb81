/*
 * Last hand-off of the left pile's flip: merges the middle pile and the left pile through
 * gatherPair.
 */
package com.lanvovo.dashi.live.tarot;

class FlipInnerStep implements TarotDrawPresenter.StepCallback {
    final FlipStep flipStep;

    FlipInnerStep(FlipStep flipStep) {
        this.flipStep = flipStep;
    }

    @Override
    public void next() {
        flipStep.presenter.gatherPair(flipStep.presenter.middleCards, flipStep.list);
    }
}
