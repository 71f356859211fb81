package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * The confirm dialog under this name ({@link ConfirmDialog}).
 */
public class TipConfirmDialog extends ConfirmDialog {

    public TipConfirmDialog(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }
}
