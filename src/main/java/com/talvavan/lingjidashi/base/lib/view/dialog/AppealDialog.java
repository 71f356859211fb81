package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * The confirm dialog a notice's appeal asks through: its text, and the action run on confirm.
 */
public class AppealDialog extends ConfirmDialog {

    public AppealDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public void setMessage(String message) {
        setContent(message);
    }

    public void setOnConfirm(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }
}
