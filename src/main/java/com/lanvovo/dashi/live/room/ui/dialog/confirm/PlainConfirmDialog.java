/*
 * Confirmation dialog that adds nothing to ConfirmDialog2, only passing the context and lifecycle
 * owner up.
 */
package com.lanvovo.dashi.live.room.ui.dialog.confirm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

public class PlainConfirmDialog extends ConfirmDialog2 {
    public PlainConfirmDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }
}
