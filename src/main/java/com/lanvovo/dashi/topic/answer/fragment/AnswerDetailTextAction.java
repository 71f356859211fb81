/*
 * Wraps the fragment's onTextReceived as a Kotlin one-argument function; the argument is cast to
 * String, so a non-null value of any other type throws ClassCastException.
 */
package com.lanvovo.dashi.topic.answer.fragment;

import kotlin.jvm.functions.Function1;

public final class AnswerDetailTextAction implements Function1 {
    public final TopicAnswerDetailFragment fragment;

    public AnswerDetailTextAction(TopicAnswerDetailFragment topicAnswerDetailFragment) {
        this.fragment = topicAnswerDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.fragment.onTextReceived((String) obj);
        return null;
    }
}
