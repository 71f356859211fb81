/*
 * Wraps the fragment's onSecondaryActionInvoked call as a Kotlin no-argument function for Kotlin
 * callers, and each invoke forwards once and returns null.
 */
package com.lanvovo.dashi.topic.answer.fragment;

import kotlin.jvm.functions.Function0;

public final class AnswerDetailSecondaryAction implements Function0 {
    public final TopicAnswerDetailFragment fragment;

    public AnswerDetailSecondaryAction(TopicAnswerDetailFragment topicAnswerDetailFragment) {
        this.fragment = topicAnswerDetailFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.onSecondaryActionInvoked();
        return null;
    }
}
