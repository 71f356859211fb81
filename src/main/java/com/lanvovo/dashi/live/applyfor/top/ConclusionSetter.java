package com.lanvovo.dashi.live.applyfor.top;

import kotlin.jvm.functions.Function1;

// Passes the received string on to the binder together with the captured holder
public final class ConclusionSetter implements Function1 {
    /**
     * Kotlin function that forwards a string to the binder's setConclusion with the captured
     * holder.
     */
    public final ApplyLiveConclusionBinder binder;
    public final ApplyLiveConclusionBinder.Holder holder;

    public ConclusionSetter(ApplyLiveConclusionBinder binder, ApplyLiveConclusionBinder.Holder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String or null, otherwise the cast throws ClassCastException.
        this.binder.setConclusion(this.holder, (String) obj);
        // Stands in for Unit; callers get null as the result.
        return null;
    }
}
