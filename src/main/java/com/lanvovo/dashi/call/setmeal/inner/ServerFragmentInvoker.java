/*
 * Adapts a ServerFragment.Host to Kotlin's Function0 so that Kotlin code can call it. Each invoke
 * refreshes the host's content and returns null.
 */
package com.lanvovo.dashi.call.setmeal.inner;

import kotlin.jvm.functions.Function0;

/** 被调用时转发给 ServerFragment.Host */
public final class ServerFragmentInvoker implements Function0 {
    public final ServerFragment.Host fragment;

    public ServerFragmentInvoker(final ServerFragment.Host fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.refreshContent();
        return null;
    }
}
