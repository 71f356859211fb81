/*
 * Adapts a question holder's IndexHandler to a one-argument Kotlin function: invoke casts the
 * argument to Integer, hands it to onIndexChanged and returns null.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import kotlin.jvm.functions.Function1;

public final class QuestionIndexAction implements Function1 {
    public QuestionIndexAction(CurrentQuestionComponent.QuestionHolder.IndexHandler component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object o) {
        component.onIndexChanged((Integer) o);
        return null;
    }

    public final CurrentQuestionComponent.QuestionHolder.IndexHandler component;
}
