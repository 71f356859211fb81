/*
 * Keeps all of ConfirmSingleDialog's binding, refresh and click behaviour and changes only the
 * layout it inflates. The parent's onBindView looks up the same view ids in that layout.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

public class ConfirmSingleDialogMatch extends ConfirmSingleDialog {

    public ConfirmSingleDialogMatch(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_single_dialog_match;
    }

}
