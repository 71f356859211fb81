/*
 * Wraps a PayActivity as a one-argument Kotlin callback that forwards each Boolean to its
 * onCheckedChange.
 */
package com.lanvovo.dashi.pay.internal;

import kotlin.jvm.functions.Function1;

public final class PayBooleanCallback implements Function1 {
    public final PayActivity activity;

    public PayBooleanCallback(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument fails this cast with ClassCastException.
        this.activity.onCheckedChange((Boolean) obj);
        return null;
    }
}
