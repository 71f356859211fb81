/*
 * Adapts a Kotlin no-argument function to Java: invoking it calls refresh() on the stored target,
 * then returns null as its result.
 */
package com.lanvovo.dashi.ucenter.header;

import kotlin.jvm.functions.Function0;

public final class TeacherCenterCallback implements Function0 {
    public final RefreshHost target;
    
    public TeacherCenterCallback(RefreshHost target) {
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        target.refresh();
        return null;
    }
}
