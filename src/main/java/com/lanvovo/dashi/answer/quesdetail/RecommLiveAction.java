/*
 * Wraps a question-detail fragment and a recommended-live model as a Kotlin no-argument callback;
 * invoking it passes the model to the fragment's handleRecommLive and returns null as the raw
 * Function0 result.
 */
package com.lanvovo.dashi.answer.quesdetail;

import com.lanvovo.dashi.answer.quesdetail.model.RecommLiveModel;

import kotlin.jvm.functions.Function0;

public final class RecommLiveAction implements Function0 {
    public final QuestionDetailFragment fragment;
    public final RecommLiveModel model;

    public RecommLiveAction(QuestionDetailFragment questionDetailFragment, RecommLiveModel recommLiveModel) {
        this.fragment = questionDetailFragment;
        this.model = recommLiveModel;
    }

    @Override
    public final Object invoke() {
        fragment.handleRecommLive(this.model);
        return null;
    }
}
