/*
 * Stateless one-argument Kotlin function kept as one shared INSTANCE; invoke forwards its Boolean
 * argument to the static PKComponent.ignoreMicrophoneSwitch.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import kotlin.jvm.functions.Function1;

public final class PkFlagAction implements Function1 {

    public static final PkFlagAction INSTANCE = new PkFlagAction();

    private PkFlagAction() {
    }

    @Override
    public final Object invoke(Object o) {
        PKComponent.ignoreMicrophoneSwitch((Boolean) o);
        return null;
    }
}
