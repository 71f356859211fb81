package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * {@link ConfirmSingleDialog} with its confirm-button listener under the names its callers use
 * (onTextClick or onConfirm).
 */
public class BaseConfirmDialog extends ConfirmSingleDialog {

    public BaseConfirmDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public interface OnTextClickListener extends ConfirmSingleDialog.OnTextClickListener {
        @Override
        default void onTextClick() {
            onConfirm();
        }

        default void onConfirm() {
        }
    }
}
