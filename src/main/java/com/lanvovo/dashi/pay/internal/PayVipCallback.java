/*
 * Wraps a handler and an SVipUiHelper as a no-argument Kotlin callback, so each invocation calls
 * handleVip with that same helper.
 */
package com.lanvovo.dashi.pay.internal;

import com.talvavan.lingjidashi.base.lib.SVipUiHelper;

import kotlin.jvm.functions.Function0;

public final class PayVipCallback implements Function0 {
    public final PayActivity$VipHandler activity;
    public final SVipUiHelper $vipHelper;

    public PayVipCallback(PayActivity$VipHandler biFunction, SVipUiHelper sVipUiHelper) {
        this.activity = biFunction;
        this.$vipHelper = sVipUiHelper;
    }

    @Override
    public final Object invoke() {
        this.activity.handleVip(this.$vipHelper);
        return null;
    }
}
