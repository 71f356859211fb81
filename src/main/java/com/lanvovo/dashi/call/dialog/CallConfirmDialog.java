/*
 * Keeps all of the single-confirm dialog's behaviour and lifecycle handling, changing only the
 * layout to call_confirm_dialog.
 */
package com.lanvovo.dashi.call.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

public class CallConfirmDialog extends ConfirmSingleDialog {
    public CallConfirmDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_confirm_dialog;
    }
}
