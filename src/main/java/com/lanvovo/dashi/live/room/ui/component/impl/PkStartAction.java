/*
 * No-argument Kotlin function that calls initiatePkAction on the wrapped PKComponent each time it
 * is invoked, returning null.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import kotlin.jvm.functions.Function0;

public final class PkStartAction implements Function0 {
    public PkStartAction(PKComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        component.initiatePkAction();
        return null;
    }

    public final PKComponent component;
}
