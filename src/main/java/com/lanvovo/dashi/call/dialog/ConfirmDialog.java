/*
 * Confirmation dialog bound to a lifecycle owner; its only own behavior is naming the call confirm
 * layout through getLayoutId, with everything else inherited from LifecycleDialog.
 */
package com.lanvovo.dashi.call.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.LifecycleDialog;

public class ConfirmDialog extends LifecycleDialog {

    public ConfirmDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_confirm_dialog;
    }
}
