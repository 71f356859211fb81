/*
 * A Kotlin Function0 that calls refresh on the TeacherCenterPresenter given at construction each
 * time it is invoked, and returns null as its result.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import kotlin.jvm.functions.Function0;

public final class RefreshCallback implements Function0 {
    public final TeacherCenterPresenter owner;

    public RefreshCallback(TeacherCenterPresenter teacherCenterPresenter) {
        this.owner = teacherCenterPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.owner.refresh();
        return null;
    }
}
