package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * The one-button notice under the name the master's centre uses; it is {@link ConfirmSingleDialog}.
 */
public class CommonTipDialog extends ConfirmSingleDialog {

    public CommonTipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setContent(CharSequence text) {
        setTitleText(text);
    }
}
