/*
 * A singleton Kotlin Function0 whose invoke calls HomeDialogHandler.access$7800() and returns
 * null.
 */
package com.lanvovo.dashi.home.dialog.handle;

import kotlin.jvm.functions.Function0;

/**
 * 调用 HomeDialogHandler 中的处理逻辑.
 *
 */
public final class CloseDialogAction implements Function0 {

    /**
     * The shared instance; the private constructor keeps it the only one.
     */
    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    private CloseDialogAction(){
    }

    @Override
    public final Object invoke() {
        HomeDialogHandler.access$7800();
        return null;
    }

}
