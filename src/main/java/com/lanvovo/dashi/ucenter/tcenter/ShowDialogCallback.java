/*
 * A Kotlin Function0 that calls showDialog on the presenter's DialogDelegate given at construction
 * each time it is invoked, and returns null as its result.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import kotlin.jvm.functions.Function0;

public final class ShowDialogCallback implements Function0 {
    public final TeacherCenterPresenter.DialogDelegate owner;

    public ShowDialogCallback(TeacherCenterPresenter.DialogDelegate dialogDelegate) {
        this.owner = dialogDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.owner.showDialog();
        return null;
    }
}
