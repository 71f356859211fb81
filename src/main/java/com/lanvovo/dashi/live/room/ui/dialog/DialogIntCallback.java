/*
 * Adapts a one-argument Kotlin function into a call to LiveRoomDialog.selectItem, passing the
 * argument as an Integer and returning null.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import kotlin.jvm.functions.Function1;

public final class DialogIntCallback implements Function1 {
    public final LiveRoomDialog dialog;

    public DialogIntCallback(LiveRoomDialog liveRoomDialog) {
        this.dialog = liveRoomDialog;
    }

    @Override
    public final Object invoke(Object v) {
        // Any argument that is not an Integer throws ClassCastException here.
        this.dialog.selectItem((Integer) v);
        return null;
    }
}
