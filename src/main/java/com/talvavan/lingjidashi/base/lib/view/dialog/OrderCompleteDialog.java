package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * The dialog that asks to confirm ending an order ({@link ConfirmDialog}).
 */
public class OrderCompleteDialog extends ConfirmDialog {

    public OrderCompleteDialog(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }
}
