/*
 * Wraps the fragment's onActionInvoked call as a Kotlin no-argument function so Kotlin callers can
 * trigger it, and invoke always returns null.
 */
package com.lanvovo.dashi.topic.answer.fragment;

import kotlin.jvm.functions.Function0;

public final class AnswerDetailAction implements Function0 {
    public final TopicAnswerDetailFragment fragment;

    public AnswerDetailAction(TopicAnswerDetailFragment topicAnswerDetailFragment) {
        this.fragment = topicAnswerDetailFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.onActionInvoked();
        return null;
    }
}
