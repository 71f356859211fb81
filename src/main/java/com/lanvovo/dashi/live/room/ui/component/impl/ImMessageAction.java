/*
 * Adapts ImComponent.handleMessage to a two-argument Kotlin function: invoke casts both arguments
 * to String, passes them on in order, and returns null.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import kotlin.jvm.functions.Function2;

public final class ImMessageAction implements Function2 {
    public ImMessageAction(ImComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        component.handleMessage((String) o, (String) o1);
        return null;
    }

    public final ImComponent component;
}
