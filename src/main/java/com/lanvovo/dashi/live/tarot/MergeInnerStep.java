/*
 * Runs after the merged pair has slid, and gathers all three piles into one deck through
 * gatherThree, right pile first.
 */
package com.lanvovo.dashi.live.tarot;

class MergeInnerStep implements TarotDrawPresenter.StepCallback {
    final SpreadStep spreadStep;

    MergeInnerStep(SpreadStep spreadStep) {
        this.spreadStep = spreadStep;
    }

    @Override
    public void next() {
        spreadStep.presenter.gatherThree(spreadStep.presenter.rightCards, spreadStep.list1, spreadStep.list2);
    }
}
