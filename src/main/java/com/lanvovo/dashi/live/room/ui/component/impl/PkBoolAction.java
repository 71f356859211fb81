/*
 * Lets a PKComponent take a Boolean through a one-argument Kotlin function; invoke casts its
 * argument, forwards it to switchMicrophoneAction and returns null.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import kotlin.jvm.functions.Function1;

public final class PkBoolAction implements Function1 {
    public PkBoolAction(PKComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object o) {
        component.switchMicrophoneAction((Boolean) o);
        return null;
    }
    public final PKComponent component;
}
