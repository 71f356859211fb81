/*
 * Wraps an AnimComponent as a no-argument Kotlin function whose invoke calls startPraise on it and
 * returns null.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import kotlin.jvm.functions.Function0;

public final class AnimStartAction implements Function0 {
    public AnimStartAction(AnimComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        component.startPraise();
        return null;
    }

    public final AnimComponent component;
}
