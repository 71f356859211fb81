/*
 * Wraps a call-record list fragment as a no-argument Kotlin function: each invoke calls refresh on
 * the held fragment and returns null.
 */
package com.lanvovo.dashi.call.callrecord;

import kotlin.jvm.functions.Function0;

public final class CallRecordRefreshAction implements Function0 {
    public final CallRecordListFragment fragment;

    public CallRecordRefreshAction(CallRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return null;
    }
}
