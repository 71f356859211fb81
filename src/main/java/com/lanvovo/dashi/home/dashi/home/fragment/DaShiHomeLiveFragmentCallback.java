/*
 * Adapts the fragment to a Kotlin one-argument function. invoke casts its argument to Integer,
 * hands it to onIntResult and returns null, so any non-Integer argument throws ClassCastException.
 */
package com.lanvovo.dashi.home.dashi.home.fragment;

import kotlin.jvm.functions.Function1;

public final class DaShiHomeLiveFragmentCallback implements Function1 {
    public final DaShiHomeLiveFragment fragment;

    public DaShiHomeLiveFragmentCallback(DaShiHomeLiveFragment daShiHomeLiveFragment) {
        this.fragment = daShiHomeLiveFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        this.fragment.onIntResult((Integer) obj);
        return null;
    }
}
