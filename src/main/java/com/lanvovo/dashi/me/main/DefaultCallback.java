/*
 * Adapts the static MeFragment.handleDefaultCallback to a Kotlin no-argument function through one
 * shared instance, returning null as its result.
 */
package com.lanvovo.dashi.me.main;

import kotlin.jvm.functions.Function0;

/**
 * 无参回调，转交给 MeFragment 的静态处理方法
 */
public final class DefaultCallback implements Function0 {
    public static final DefaultCallback instance = new DefaultCallback();

    private DefaultCallback() {
    }


    @Override
    public final Object invoke() {
        MeFragment.handleDefaultCallback();
        return null;
    }
}
