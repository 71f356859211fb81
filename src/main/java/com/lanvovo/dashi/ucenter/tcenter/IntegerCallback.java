/*
 * A Kotlin Function1 that casts its argument to Integer, passes it to the owner presenter's
 * selectTab, and returns null as its result.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import kotlin.jvm.functions.Function1;

public final class IntegerCallback implements Function1 {
    public final TeacherCenterPresenter owner;

    public IntegerCallback(TeacherCenterPresenter teacherCenterPresenter) {
        this.owner = teacherCenterPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Integer argument fails this cast with ClassCastException.
        this.owner.selectTab((Integer) obj);
        return null;
    }
}
