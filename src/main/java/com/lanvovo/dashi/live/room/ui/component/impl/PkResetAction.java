/*
 * No-argument Kotlin function that calls endConnection on the wrapped PKComponent each time it is
 * invoked, then returns null.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import kotlin.jvm.functions.Function0;

public final class PkResetAction implements Function0 {
    public PkResetAction(PKComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        component.endConnection();
        return null;
    }

    public final PKComponent component;
}
