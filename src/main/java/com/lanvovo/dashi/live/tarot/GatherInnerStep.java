/*
 * Runs once the combined middle and right piles have slid. It restacks the right pile and starts
 * spreadCards on it, which later pulses the left pile.
 */
package com.lanvovo.dashi.live.tarot;

class GatherInnerStep implements TarotDrawPresenter.StepCallback {
    final GatherStep gatherStep;

    GatherInnerStep(GatherStep gatherStep) {
        this.gatherStep = gatherStep;
    }

    @Override
    public void next() {
        gatherStep.presenter.layoutCards(gatherStep.list2, gatherStep.presenter.dpToPx(150), gatherStep.presenter.dpToPx(255));
        gatherStep.presenter.spreadCards(gatherStep.list2);
    }
}
